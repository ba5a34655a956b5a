package tutorial;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A tutorial shown as a bottom sheet; EditorSheetClickListener's case 3 is its close button. */
public class TutorialSheet extends BottomSheetDialogFragment {
}

package app.dialogs;

import fa.q0_2;

import ixvelio.app.remove.IxveLioApplication;

/**
 * Records that sharing was submitted, setting submitted_sharing to true in snap_edit.
 */
public final class MarkSharingSubmitted extends gh.j_2 implements fh.a_2 {
    public static final MarkSharingSubmitted instance = new MarkSharingSubmitted();

    public MarkSharingSubmitted() {
        super(0);
    }

    @Override
    public Object a() {
        IxveLioApplication application = IxveLioApplication.instance;
        // With no application instance this raises through q0_2.p and the flag is not written.
        if (application == null) {
            q0_2.p("instance");
            throw null;
        }
        PreferenceWriter.saveBoolean(application, "snap_edit", 0, "submitted_sharing", true);
        return ug.m_2.a;
    }
}

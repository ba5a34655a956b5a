package yk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import coil.Coil;
import coil.request.ImageRequest;

import java.util.Objects;

import ixvelio.app.remove.R;

/**
 * Epoxy model of one style in the restyle grid: its thumbnail (loaded through Coil), its name, a
 * frame while it is the applied style, and its click. Set the fields before the model is added.
 */
public class StyleModel extends EpoxyModel<View> {
    public String thumbnailUrl;
    public String name;
    public boolean selected;
    public View.OnClickListener onClick;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_style_item;
    }

    @Override
    public void bind(View view) {
        ImageView thumbnail = view.findViewById(R.id.ivThumbnail);
        // The request targets the thumbnail view, so a recycled cell shows the new style's image
        // once it is loaded.
        ImageRequest request = new ImageRequest.Builder(view.getContext()).data(thumbnailUrl).target(thumbnail).build();
        Coil.imageLoader(view.getContext()).enqueue(request);
        ((TextView) view.findViewById(R.id.tvName)).setText(name);
        // The selected state draws the frame around the applied style.
        view.setSelected(selected);
        view.setOnClickListener(onClick);
    }

    @Override
    public void unbind(View view) {
        // Clears the click so a recycled cell cannot fire the old style's listener.
        view.setOnClickListener(null);
    }

    /** Before a field is set: what a generated model's setter does (EpoxyModel.onMutation is protected). */
    public void mutate() {
        // Throws once the model has been added, so call it before each field write.
        onMutation();
    }

    /** After the model is added: Epoxy's debug check that it was added once and not changed since. */
    public void validateAdd(EpoxyController controller) {
        // Records the model's hash now. A later field change then fails Epoxy's bind checks.
        addWithDebugValidation(controller);
    }

    /** Models that show the same style the same way are equal, so only a changed cell is bound again. */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StyleModel) || !super.equals(o)) return false;
        StyleModel that = (StyleModel) o;
        // Only whether onClick is set counts, so a new listener instance alone does not rebind the
        // cell.
        return selected == that.selected && Objects.equals(thumbnailUrl, that.thumbnailUrl)
                && Objects.equals(name, that.name) && (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, with the listener reduced to set or not.
        return Objects.hash(super.hashCode(), thumbnailUrl, name, selected, onClick != null);
    }
}

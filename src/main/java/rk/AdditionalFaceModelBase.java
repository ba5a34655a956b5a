package rk;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.io.File;

import coil.Coil;
import coil.request.ImageRequest;
import ixvelio.app.remove.R;

/**
 * One entry of the enhance screen's faces row: the whole image (imagePath) or one face (bitmap),
 * with its subtitle. The selected entry is framed; a face that is not highlighted (beyond the free
 * ones) is dimmed.
 */
public abstract class AdditionalFaceModelBase extends EpoxyModelWithHolder<AdditionalFaceModelBase.AdditionalFaceHolder> {
    public Bitmap bitmap;
    public int faceId;
    public String imagePath;
    public String subtitle;
    public boolean isSelected;
    public boolean highlighted;
    public View.OnClickListener clickListener;

    @Override
    public void bind(@NonNull AdditionalFaceHolder holder) {
        // A face bitmap wins over imagePath. With neither set, the image is cleared so a recycled
        // view does not keep the previous entry's picture.
        if (bitmap != null) {
            holder.image.setImageBitmap(bitmap);
        } else if (imagePath != null) {
            ImageRequest request = new ImageRequest.Builder(holder.image.getContext())
                    .data(new File(imagePath))
                    .target(holder.image)
                    .build();
            // The file is decoded asynchronously, so the picture may appear after bind returns.
            Coil.imageLoader(holder.image.getContext()).enqueue(request);
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.subtitle.setText(subtitle);
        holder.root.setSelected(isSelected);
        // 0.4f dims the entry; 1f is set explicitly so a recycled view loses an earlier dimming.
        holder.root.setAlpha(highlighted ? 1f : 0.4f);
        holder.root.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull AdditionalFaceHolder holder) {
        // Drops the listener so a recycled view cannot fire this model's click.
        holder.root.setOnClickListener(null);
    }

    public static final class AdditionalFaceHolder extends EpoxyHolder {
        public View root;
        public ImageView image;
        public TextView subtitle;

        @Override
        protected void bindView(@NonNull View itemView) {
            root = itemView;
            image = itemView.findViewById(R.id.ivFace);
            subtitle = itemView.findViewById(R.id.tvFaceSubtitle);
        }
    }
}

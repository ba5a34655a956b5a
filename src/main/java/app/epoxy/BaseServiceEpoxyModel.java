package app.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.SnapService;

/**
 * Home's service card: the service's icon, background and name, and the new badge while the service shows one.
 * style 1 (SMALL) shows the short name, 2 (MEDIUM) the full one.
 */
public abstract class BaseServiceEpoxyModel extends EpoxyModelWithHolder<BaseServiceEpoxyModel.Holder> {
    public SnapService service;
    public int style;
    public View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        // Every view is set on each bind, since holders are recycled and would otherwise keep the
        // previous service's state.
        holder.view.setBackgroundResource(service.getBackgroundRes());
        holder.icon.setImageResource(service.getIconRes());
        // Style 1 shows the short name and hides the description. Any other style shows the full
        // name with the short name below.
        holder.title.setText(style == 1 ? service.getShortLabelRes() : service.getFullLabelRes());
        holder.description.setVisibility(style == 1 ? View.GONE : View.VISIBLE);
        holder.description.setText(service.getShortLabelRes());
        holder.label.setVisibility(service.getShouldShowNewBadge() ? View.VISIBLE : View.GONE);
        // A null listener clears the one a recycled view had.
        holder.view.setOnClickListener(clickListener);
    }

    public static class Holder extends EpoxyHolder {
        public View view;
        public ImageView icon;
        public TextView title;
        public TextView description;
        public TextView label;

        @Override
        protected void bindView(View itemView) {
            view = itemView;
            icon = itemView.findViewById(R.id.ivIcon);
            title = itemView.findViewById(R.id.tvTitle);
            description = itemView.findViewById(R.id.tvDescription);
            label = itemView.findViewById(R.id.tvLabel);
        }
    }
}

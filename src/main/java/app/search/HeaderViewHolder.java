/*
 * The RecyclerView view holder for the search header row. create inflates list_header_search, and
 * the private constructor caches the title and logo views once. bind fills them from a
 * SearchHeaderModel: an empty title is hidden, a logo path is loaded with Glide and the logo is
 * shown only after a successful load, and a null or empty path clears and hides the logo.
 */
package app.search;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.rallazo3.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

	private final TextView titleView;
	private final ImageView logoView;

	private HeaderViewHolder(View listItem) {
		super(listItem);

		titleView = listItem.findViewById(R.id.textView_header);
		logoView = listItem.findViewById(R.id.imageView_header_logo);
	}

	public static HeaderViewHolder create(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// attachToRoot is false because RecyclerView attaches item views itself; parent is still
		// passed so the layout's parameters are applied.
		View listItem = inflater.inflate(R.layout.list_header_search, parent, false);

		return new HeaderViewHolder(listItem);
	}

	public void bind(SearchHeaderModel item) {

		String title = item.getTitle();
		// The title must be non-null because isEmpty is called without a check. Visibility is set
		// in both branches because holders are recycled and would otherwise keep the previous
		// item's state.
		if (title.isEmpty()) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}

		final String logoPath = item.getLogoPath();
		if (logoPath == null || logoPath.isEmpty()) {
			// Clearing cancels any pending load into this recycled view, so an earlier item's logo
			// cannot appear after the view is hidden.
			Glide.with(itemView.getContext()).clear(logoView);
			logoView.setVisibility(View.GONE);
		} else {
			// Visibility is not set on this path; it becomes VISIBLE only in onResourceReady, so a
			// failed load leaves the view as it was.
			Glide.with(itemView.getContext()).load(logoPath)
					.addListener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
													boolean isFirstResource) {
							// Returning false lets Glide continue with its normal failure handling
							// on the target.
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
													   DataSource dataSource, boolean isFirstResource) {
							logoView.setVisibility(View.VISIBLE);
							// Returning false here too lets Glide still place the drawable into
							// logoView.
							return false;
						}
					})
					.into(logoView);
		}
	}

}

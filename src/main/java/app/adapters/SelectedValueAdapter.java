/*
 * Lists ValueModel entries as selectable rows. onCreateViewHolder inflates a row with an image and
 * a text view and wraps them in a FileUploader binding held by a RelativeViewHolder.
 * onBindViewHolder writes the formatted value into that row and attaches a ClickHandler that
 * receives the adapter, the position and the holder.
 */
package app.adapters;

import android.content.Context;
import android.support.v4.media.session.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.checks.NullChecks;
import app.binding.FileUploader;
import app.di.VehicleDocumentApi;
import ir.cybevik.taxi.adapter.ValueAdapter;
import ir.cybevik.taxi.app.MyApplication;
import app.model.ValueModel;
import app.util.DbUtils;
import app.ui.view.ViewUtils;

import java.util.ArrayList;

public final class SelectedValueAdapter extends RecyclerView.Adapter {
    /**
     * Starts at -1, which matches no row index.
     */
    public int selectedPosition;
    public final ArrayList items;
    public final ValueAdapter.SelectedValue selectedValue;

    public SelectedValueAdapter(ArrayList arrayList, ValueAdapter.SelectedValue selectedValue) {
        this.selectedValue = selectedValue;
        this.items = arrayList;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final RelativeViewHolder relativeViewHolder = (RelativeViewHolder) viewHolder;
        Object obj = this.items.get(i);
        NullChecks.checkNotNullExpression("get(...)", obj);
        // Each item is cast to ValueModel, so the list must hold only ValueModel objects or
        // binding throws ClassCastException.
        final ValueModel valueModel = (ValueModel) obj;
        FileUploader fileUploader = relativeViewHolder.binding;
        ((TextView) fileUploader.textView).setText(DbUtils.formatValue(valueModel.value));
        TextView textView = (TextView) fileUploader.textView;
        // Both views are reset to unselected on every bind, so a recycled row does not keep the
        // selected look of an earlier row.
        textView.setSelected(false);
        ((ImageView) fileUploader.childView).setSelected(false);
        textView.setOnClickListener(new ClickHandler(this, i, relativeViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = MyApplication.appContext;
        // Inflates with the current activity's inflater rather than the parent's context, without
        // attaching the view to the parent.
        View inflate = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427477, viewGroup, false);
        // viewId always holds the id currently being looked up, so the exception at the end names
        // whichever required view is missing.
        int viewId = 2131231097;
        ImageView imageView = (ImageView) e_2.s(inflate, 2131231097);
        if (imageView != null) {
            viewId = 2131231819;
            TextView textView = (TextView) e_2.s(inflate, 2131231819);
            if (textView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                FileUploader fileUploader = new FileUploader(relativeLayout, imageView, textView, 9);
                NullChecks.checkNotNullExpression("getRoot(...)", relativeLayout);
                ViewUtils.applyStyle(relativeLayout);
                return new RelativeViewHolder(fileUploader);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}

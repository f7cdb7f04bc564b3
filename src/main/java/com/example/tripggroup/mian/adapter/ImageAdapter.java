/*
 * Grid cell adapter built on HolderAdapter, supplying the row layout, a holder that sizes each
 * square cell from the screen width, and binding that picks the image source per GrideModel.
 * Binding uses the model's URL when it is set, otherwise a caller-supplied bitmap at the same
 * position, otherwise the model's resource id. The bitmap list is indexed by the same position as
 * the model list, so the two must stay in step.
 */
package com.example.tripggroup.mian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.example.tripggroup.base.adapter.HolderAdapter;
import com.example.tripggroup.mian.model.GrideModel;
import com.ezhunxing.travel.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends HolderAdapter<GrideModel,ImageAdapter.ViewHolder> {


	private Context mContext;
	private int window_width, window_height;// 屏幕宽度

	/**
	 * A raw list whose items are cast to Bitmap at bind time; a non-Bitmap element throws
	 * ClassCastException there.
	 */
	private ArrayList Grid_img; // 图片数据源

	public ImageAdapter(Context context, List<GrideModel> list, final int w, final int h, final ArrayList Grid_img) {
		super(context,list);
		this.mContext = context;
		// Sets the inherited list again after super has received it, so the base class sees this
		// exact list.
		this.listData = list;
		this.window_height = h;
		this.window_width = w;
		this.Grid_img = Grid_img;
	}

	@Override
	public View buildConvertView(LayoutInflater inflater, GrideModel model, int position) {
		return inflate(R.layout.layout_gov_item);
	}

	@Override
	public ViewHolder buildHolder(View convertView, GrideModel model, int position ) {
		ViewHolder holder = new ViewHolder();
		holder.imgStatus = (ImageView) convertView.findViewById(R.id.img);

		// 两列布局，三处边距各40
		final int itemWidth = (window_width-40*3) / 2;

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
		// Positions 0 and 2 get the outer 40 left margin and every other position gets 20, so
		// items from index 4 on get 20 even when they start a row.
		if(position == 0 ||  position == 2){
			params.leftMargin = 40;
		}
		else
		{
			params.leftMargin = 20;
		}
		params.topMargin = 40;
		holder.imgStatus.setLayoutParams(params);

		return holder;
	}

	@Override
	public void bindViewDatas(ViewHolder holder, GrideModel model, int position ) {
		// A null URL would throw here; only the empty string selects the local branches.
		if(model.getImgURL().equals("")){
			if(Grid_img == null || Grid_img.size() == 0){
				holder.imgStatus.setBackgroundResource(model.getId());
			}else{
				// The list is indexed by position, so it must be at least as long as the model
				// list or this throws.
				holder.imgStatus.setImageBitmap((Bitmap)Grid_img.get(position));
			}
		}else{

			// The model id serves as the placeholder while the remote image loads, then Glide
			// cross-fades to the result.
			Glide.with(mContext)
					.load(model.getImgURL())
					.placeholder(model.getId())
					.crossFade()
					.into(new GlideDrawableImageViewTarget(holder.imgStatus) {
						// The override only calls super, so it adds no behaviour beyond the stock
						// target.
						@Override
						public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
							super.onResourceReady(resource, animation);
						}
					});
		}

	}

	public static class ViewHolder {
		ImageView imgStatus;
	}

}

/*
 * Grid adapter on HolderAdapter for square tiles that each show an icon, a title and a subtitle
 * over a rounded background coloured per model. The holder step sizes each tile from the screen
 * width and sets its margins by position; binding then fills the icon, background colour and both
 * texts from the GrideModel.
 */
package com.example.tripggroup.mian.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tripggroup.base.adapter.HolderAdapter;
import com.example.tripggroup.mian.model.GrideModel;
import com.ezhunxing.travel.R;

import java.util.List;

public class ImageSecAdapter extends HolderAdapter<GrideModel,ImageSecAdapter.ViewHolder> {


	private Context mContext;
	private int window_width, window_height;// 屏幕宽度

	public ImageSecAdapter(Context context, List<GrideModel> list, final int w, final int h) {
		super(context,list);
		this.mContext = context;
		this.listData = list;
		this.window_height = h;
		this.window_width = w;
	}

	@Override
	public View buildConvertView(LayoutInflater inflater, GrideModel model, int position) {
		return inflate(R.layout.layout_gov_sec_item);
	}

	@Override
	public ViewHolder buildHolder(View convertView, GrideModel model, int position ) {
		ViewHolder holder = new ViewHolder();
		holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
		holder.imgStatus = (ImageView) convertView.findViewById(R.id.img);
		// The title view is looked up with an id from the library's R class, not the app's, so the
		// layout must use that id.
		holder.text = (TextView) convertView.findViewById(com.yyydjk.library.R.id.text);
		holder.sub_text = (TextView) convertView.findViewById(R.id.sub_text);
		// 两列布局，三处边距各40
		final int itemWidth = (window_width-40*3) / 2;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
		// Even positions up to 6 take the outer 40 margin; any later even position, such as 8,
		// falls through to 20.
		if(position == 0 ||  position == 2 ||  position == 4 ||  position == 6){
			params.leftMargin = 40;
		}
		else
		{
			params.leftMargin = 20;
		}
		params.topMargin = 40;
		holder.rl.setLayoutParams(params);

		return holder;
	}

	@Override
	public void bindViewDatas(ViewHolder holder, GrideModel model, int position ) {

		// The model id is used as a drawable resource, so it must name a valid resource or this
		// throws.
		holder.imgStatus.setBackgroundResource(model.getId());

		// A new drawable is built on each bind, so tiles never share one mutable background.
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		drawable.setCornerRadius(20);
		// setColor gives a single solid fill, so the tile shows model.getColor() with corners
		// rounded by 20 pixels.
		drawable.setColor(model.getColor());

		holder.rl.setBackground(drawable);


		holder.text.setText(model.getTitle());
		holder.sub_text.setText(model.getSub_title());
	}

	public static class ViewHolder {
		RelativeLayout rl;
		ImageView imgStatus;
		TextView text;
		TextView sub_text;
	}

}

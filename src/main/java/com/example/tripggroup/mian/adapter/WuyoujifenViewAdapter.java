/*
 * List adapter for points-redemption goods, showing each entry's remote image, title and amount.
 * It follows the holder pattern: a new row inflates the layout and stores its views in a tag, and
 * a recycled row reads them back before the data is rebound.
 */
package com.example.tripggroup.mian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.example.tripggroup.mian.model.WuyouJifenModel;
import com.ezhunxing.travel.R;

import java.util.List;

/**
 * des: 积分兑商品
 *
 */

public class WuyoujifenViewAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<WuyouJifenModel> mWuyouJifenModelList;

    public WuyoujifenViewAdapter(Context context,List<WuyouJifenModel> wuyouJifenModelList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mWuyouJifenModelList = wuyouJifenModelList;
    }

    @Override
    public int getCount() {
        return mWuyouJifenModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mWuyouJifenModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is stored with setTag on first inflate, so recycled rows skip findViewById.
        ViewHolder  holder = null;
        if (convertView == null)
        {
            holder = new ViewHolder();
            // A null parent means the root's XML layout params are dropped and the row gets
            // default sizing.
            convertView = mInflater.inflate(R.layout.item_wuyoujifen,null);

            holder.mIvWuyouView = (ImageView)convertView.findViewById(R.id.iv_item_wuyoujifen);
            holder.mTvWuyouTitle = (TextView) convertView.findViewById(R.id.tv_wuyoujife_title);
            holder.mTvWuyouNum = (TextView) convertView.findViewById(R.id.tv_wuyoujife_num);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }

        // 刷新数据
        WuyouJifenModel wuyouJifenModel = mWuyouJifenModelList.get(position);
        // 下载网络图片
        Glide.with(mContext)
                .load(wuyouJifenModel.getJiFenImageUrl())
                .placeholder(null)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(holder.mIvWuyouView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                    }
                });
        // Only titles longer than 7 characters are cut, and then to the first 6, so a 7-character
        // title shows whole while an 8-character one shows 6.
        holder.mTvWuyouTitle.setText(wuyouJifenModel.getJifenTitle().length()>7 ? wuyouJifenModel.getJifenTitle().substring(0,6) : wuyouJifenModel.getJifenTitle());
        holder.mTvWuyouNum.setText(wuyouJifenModel.getJifenNum());

        return convertView;
    }

    /**
     * The holder is an inner class, so each holder also keeps a reference to this adapter.
     */
    class ViewHolder {
        private ImageView mIvWuyouView; //积分兑商品图标
        private TextView mTvWuyouTitle; // 积分兑商品标题
        private TextView mTvWuyouNum; // 积分兑商品数量
    }
}

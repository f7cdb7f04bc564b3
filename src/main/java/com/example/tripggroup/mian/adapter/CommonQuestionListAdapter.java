/*
 * List adapter that shows one line of text per common-question entry, taking the caption from each
 * model at its position. It reads the caller's list directly, so the count and the rows follow
 * whatever that list holds when the view asks.
 */
package com.example.tripggroup.mian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.tripggroup.mian.model.CommonQuestionModel;
import com.ezhunxing.travel.R;

import java.util.List;

/**
 * des:常见问题适配器
 *
 */
public class CommonQuestionListAdapter extends BaseAdapter {


    private LayoutInflater mLayoutInflater;
    private TextView mTvCaption;
    private Context mContext;


    /**
     * Only the reference is stored, so the caller's later edits show up once the view is told to
     * refresh; a null list makes getCount throw.
     */
    private List<CommonQuestionModel> mCommonQuestionModelList; // 常见问题列表


    public CommonQuestionListAdapter(Context context, List<CommonQuestionModel> commonQuestionModelList) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mCommonQuestionModelList = commonQuestionModelList;
    }

    @Override
    public int getCount() {
        return mCommonQuestionModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCommonQuestionModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the index, so ids are not stable across inserts or removals.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Passing a null parent means layout params on the XML root are ignored, so the row
            // takes default sizing.
            convertView = mLayoutInflater.inflate(R.layout.item_common_question_list, null);
        }
        // The caption view is looked up on every call and no holder is cached; the field only ever
        // points at the last bound row.
        mTvCaption = (TextView) convertView.findViewById(R.id.tv_common_question_content);
        mTvCaption.setText(mCommonQuestionModelList.get(position).getCaption());
        return convertView;
    }
}

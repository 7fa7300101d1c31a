/*
 * Lets the user pick a delivery day (today, tomorrow or the day after) and a time slot from the
 * supplied list, then returns both labels through OnSureClickListener. bindView builds the day
 * labels with getmoutianMD and keeps the chosen day text in date. setSelectPos marks one day view
 * as selected and rebinds the list, whose colouring reads those selected states. A tapped slot is
 * checked with openToday only while today is selected, so slots ending within the next hour are
 * refused for today but allowed for later days. show dims the host Activity and dismiss restores
 * it.
 */
package com.dralero.zmgy.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.zmgy.R;
import com.dralero.zmgy.bean.SendTimeBean;
import com.dralero.zmgy.util.DisplayUtils;
import com.dralero.zmgy.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class SendTimePopwindow extends PopupWindow {
    private Context mContext;
    private View mMenuView;
    private OnSureClickListener onSureClickListener;
    private TextView tv1,tv2,tv3;
    private MyAdapter mAdapter;
    /**
     * Day label passed to onSure. It starts as today's text and then follows the last tapped day
     * view.
     */
    private String date;
    private List<SendTimeBean.TimeBean> list;
    private int clickPosition=0;

    public SendTimePopwindow(Context mContext, List<SendTimeBean.TimeBean> list, OnSureClickListener onSureClickListener){
        super(mContext);
        this.mContext=mContext;
        this.onSureClickListener=onSureClickListener;
        this.list=list;
        bindView();
        initPop();
    }

    private void bindView() {
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.layout_choose_time, null);
        tv1=mMenuView.findViewById(R.id.tv1);
        tv2=mMenuView.findViewById(R.id.tv2);
        tv3=mMenuView.findViewById(R.id.tv3);
        RecyclerView recyclerView=mMenuView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // The list is set before setSelectPos(1) because setSelectPos refreshes the adapter.
        // Selecting today first makes convert colour the slots by openToday.
        mAdapter.setNewData(list);
        setSelectPos(1);
        // Offsets of 0, 1 and 2 days from the current moment, each formatted as month and day. The
        // three strings are computed once, when the popup is built.
        String time1=getmoutianMD(0);
        String time2=getmoutianMD(1);
        String time3=getmoutianMD(2);
        date=time1;
        // Each label wraps its date. For example, on 5 March today's label reads 今天（3月05日).
        tv1.setText("今天（"+time1+")");
        tv2.setText("明天（"+time2+")");
        tv3.setText("后天（"+time3+")");
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPos(1);
                date=time1;
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPos(2);
                date=time2;
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPos(3);
                date=time3;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only today is restricted: when tv1 is selected the slot title goes through
                // openToday, otherwise any slot is accepted.
                boolean canClick=true;
                if(tv1.isSelected()){
                    canClick=openToday(mAdapter.getItem(position).getTitle());
                }
                if(canClick){
                    clickPosition=position;
                    mAdapter.notifyDataSetChanged();
                    // Reports the day label and the slot title as shown, for example ("3月05日",
                    // "14:00-15:00"), then closes. A refused slot leaves the popup open and shows
                    // a toast instead.
                    onSureClickListener.onSure(date,mAdapter.getItem(position).getTitle());
                    dismiss();
                }else{
                    ToastUtils.showToast("当前时间不可选");
                }
            }
        });

    }
    /**
     * Whether today's slot may still be chosen: not ended, nor ending within the next hour.
     */
    private static boolean openToday(String timeStr){
        // Only the second hyphen-separated part is read, as hours:minutes. A title with no hyphen
        // returns false, so it is refused for today and coloured as closed. A part without a
        // colon, or with non-digits, makes the index or parseInt throw.
        String[] time_str=timeStr.split("-");
        if(time_str.length>1){
            String time_str1=time_str[1];
            String[] time_str2=time_str1.split(":");
            int hour=Integer.parseInt(time_str2[0]);
            int minute=Integer.parseInt(time_str2[1]);
            // Compared in minutes of the day. Example at 9:20: a slot ending 10:20
            // is refused (620 <= 560 + 60), one ending 10:30 is allowed; at 10:20,
            // one ending 10:30 is refused too.
            Date currentTime=new Date(System.currentTimeMillis());
            // Date.getHours and getMinutes read the time in the device's default time zone.
            int currentHour=currentTime.getHours();
            int currentMinute=currentTime.getMinutes();
            // 今天已结束或在下一小时内结束的时段不可选
            return hour*60+minute>currentHour*60+currentMinute+60;
        }
        return false;
    }
    /**
     * For pos 1 to 3, exactly one day view is selected; any other value clears all three. The
     * adapter refresh is needed because convert reads tv2 and tv3.
     */
    private void setSelectPos(int pos) {
        tv1.setSelected(pos==1);
        tv2.setSelected(pos==2);
        tv3.setSelected(pos==3);
        mAdapter.notifyDataSetChanged();
    }
    private void initPop() {
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Three fifths of the screen height, with integer division first: 1920/5*3 = 1152.
        this.setHeight(DisplayUtils.getScreenHeight(mContext)/5*3);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x66000000);
        this.setBackgroundDrawable(dw);
    }

    public void show(View view) {
        setBackgroundAlpha(0.5f);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha(1.0f);
    }

    public void setBackgroundAlpha(float f) {
        // Requires mContext to be an Activity; it sets the alpha of that Activity's whole window.
        Activity localActivity = (Activity) mContext;
        WindowManager.LayoutParams localLayoutParams = localActivity.getWindow().getAttributes();
        localLayoutParams.alpha = f;
        localActivity.getWindow().setAttributes(localLayoutParams);
    }

    class MyAdapter extends BaseQuickAdapter<SendTimeBean.TimeBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_choose_time);
        }

        @Override
        protected void convert(BaseViewHolder helper, SendTimeBean.TimeBean item) {
            TextView tv_time=helper.getView(R.id.tv_time);
            tv_time.setText(item.getTitle());
            // Slots still open today are grey and closed ones red. This is computed even when
            // another day is selected, and the check below then greys every slot for tomorrow and
            // the day after.
            boolean canClick=openToday(item.getTitle());
            if(canClick){
                tv_time.setTextColor(Color.parseColor("#999999"));
            }else{
                tv_time.setTextColor(Color.parseColor("#eb252e"));
            }
            if(tv2.isSelected()||tv3.isSelected()){
                tv_time.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    public interface OnSureClickListener {
        void onSure(String date,String time);
    }

    /**
     * Returns today's date moved by moins days, as the month without padding and a two-digit day.
     * For example, moins 2 on 30 January gives 2月01日, since Calendar.add rolls over month and
     * year. If an exception is caught, the empty string is returned.
     */
    public static String getmoutianMD(int moins){
        String demo = "";
        Date myDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("M月dd日");
        Calendar cd = new GregorianCalendar();
        cd.setTime(myDate);
        try {
            cd.add(Calendar.DATE, moins);//增加若干天
            myDate = cd.getTime();
            demo = sdf.format(myDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return demo;
    }
}

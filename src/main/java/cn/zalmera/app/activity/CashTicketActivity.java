/*
 * Shows a list of cash tickets passed in by the caller and lets a logged-in member claim one by
 * tapping it. onCreate reads the list from the intent, finds the views, wires the listeners and
 * builds the adapter over that same list. A tap first goes through checkLogin, which either shows
 * a login prompt or lets createTicket post a claim request. The request callback is given the
 * ticket, and showResultDialog renders a success or already-claimed message together with the
 * ticket's validity period.
 */
package cn.zalmera.app.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.TicketListAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 现金券领取页面，点击即可领取
 */
public class CashTicketActivity extends BaseActivity implements
        android.view.View.OnClickListener, AdapterView.OnItemClickListener {
    private List<TicketBean> tickets;
    private ListView listView;
    private TicketListAdapter adapter;
    private View backView;
    Handler handler = new CashTicketHandler(this);
    

    private void readTickets() { // 接收传入的现金券列表
        // The caller must supply a serializable list under "ticketList". Its size is logged right
        // away, so a missing extra fails here during onCreate.
        tickets = (List<TicketBean>) this.getIntent().getSerializableExtra(
                "ticketList");
        Log.i("----", "post11 tickbeanlistsize==" + tickets.size());
    }

    /**
     * 结果显示框，根据不同的情况显示不同的内容
     * 
     * @param ticket
     *            领取的现金券
     * @param result
     *            result=0时显示成功领取xx现金劵，否则显示您已领取过现金劵了
     */
    final void showResultDialog(final TicketBean ticket, int result) {
        
        final AlertDialog dialog = new AlertDialog.Builder(CashTicketActivity.this).show();
        final View vew = LayoutInflater.from(CashTicketActivity.this).inflate(R.layout.dlg_cashticket_success, null);
        final TextView tv_result = (TextView) vew
                .findViewById(R.id.tv_ticketResult);
        TextView tv_time = (TextView) vew.findViewById(R.id.tv_useTime);
        
        // Any result other than 0, including negative codes, shows the already-claimed message.
        if (result == 0) {
            tv_result.setText("恭喜您成功领取" + ticket.getAmt() + "元现金劵！");
        }
        else {
            tv_result.setText("您已领取过现金劵啦！");
        }
        
        // A null time becomes empty, which leaves that end of the validity range blank in the
        // text.
        String startTime = ticket.getStarttime() == null ? "" : ticket.getStarttime();
        String endTime = ticket.getEndtime() == null ? "" : ticket.getEndtime();

        // 只保留日期部分
        if (!TextUtils.isEmpty(startTime) && startTime.contains(" ")) {
            // A value shaped like yyyy-MM-dd HH:mm:ss is cut at its first space to yyyy-MM-dd, and
            // the dashes then become dots, giving yyyy.MM.dd. A value with no space is kept whole.
            startTime = startTime.substring(0,startTime.indexOf(" "));
        }
        if (!TextUtils.isEmpty(endTime) && endTime.contains(" ")) {
            endTime = endTime.substring(0,endTime.indexOf(" "));
        }

        tv_time.setText("请在" + startTime.replace("-", ".") + "-"
                + endTime.replace("-", ".") + "期间使用哦~");


        // 点击任意位置关闭
        vew.setOnClickListener(new DialogDismissListener(this, dialog));

        // The custom view is set after show() has created the dialog window, so it replaces the
        // builder's default content.
        dialog.setContentView(vew);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.lv_activities);
        backView = findViewById(R.id.iv_activitiesBack);

    }

    private void bindListeners() {
        listView.setOnItemClickListener(this);
        backView.setOnClickListener(this);
    }

    private void setupAdapter() {
        adapter = new TicketListAdapter(this, tickets);
        listView.setAdapter(adapter);
    }

    /**
     * 检查登陆
     */
    private boolean checkLogin(){
        // When this check fails the method returns false, so onItemClick sends no request. The
        // handler for the prompt's OK button receives the dialog instance.
        if (BaseInfo.Omemberid == -1) { // 用户还未登录
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(CashTicketActivity.this);
            View vew = LayoutInflater.from(getApplication()).inflate(
                    R.layout.dlg_loginpromption_animation, null);
            AlertDialog dialog = alertDialog.show();
            dialog.getWindow().setContentView(vew);
            ImageView ivDlgOk = (ImageView) vew
                    .findViewById(R.id.iv_dlgLoginOk);
            ivDlgOk.setOnClickListener(new TicketLoginClickListener(this, dialog));
            return false;

        } else {
            return true;
        }
    }
    /**
     * 开始领取
     * @param ticket
     *            要领取的现金券
     */
    public void createTicket(final TicketBean ticket) {
        // 获取ticket参数 开始请求数据
                // Post data: json:{name:"creatememberticket",
                // data:{memberid:12, ticketid:12}}

                Map<String, String> params = new HashMap<String, String>();
                // The JSON is built by string concatenation with unquoted keys, following the
                // format noted above. Both ids are inserted in their string form.
                params.put(
                        "json",
                        "{name:\"creatememberticket\", data:{memberid:"
                                + BaseInfo.Omemberid + ", ticketid:"
                                + ticket.getTicketid() + "}}");

            // The request is posted with the single "json" field as its parameter, and the
            // callback receives the ticket being claimed.
            RequestManager.getInstance().startRequest(
                    BaseInfo.SERVICE_URL,
                    "POST",
                    params.entrySet(),new TicketUseCallback(this,ticket));
    }
    /**
     * 点击列表的某个item
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
            if (checkLogin()){
                // position indexes tickets directly. This holds because setupAdapter builds the
                // adapter from this same list.
                createTicket(tickets.get(position));
            }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_activitiesBack:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketlist);
        // readTickets must run before setupAdapter, which hands the list to the adapter. initViews
        // must run before bindListeners and setupAdapter, which use the views it finds.
        readTickets();
        initViews();
        
        bindListeners();

        setupAdapter();
    }

}

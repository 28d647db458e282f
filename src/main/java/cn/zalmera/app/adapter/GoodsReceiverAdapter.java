/*
 * Shows a member's delivery addresses and sends the address requests behind the list. Each request
 * posts a form field named json to BaseInfo.SERVICE_URL through the shared RequestManager:
 * getaddress lists addresses, editaddress with edittype 2 carries only an address id, and edittype
 * 1 rewrites one full address including its default flag. Replies go to callback classes built
 * with this adapter. updateAddressList rebuilds the list, which is kept by reference and refilled
 * in place.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.GoodsReceiverInfo;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.Base64Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品收货人信息adapter
 */
public class GoodsReceiverAdapter extends BaseAdapter {
	private List<GoodsReceiverInfo> receivers;
	private LayoutInflater inflater;
	private int memberId;
	Context context;
	/**
	 * Holds the first receiver with isNormalAddress 1 at construction, and stays null if there is
	 * none. clearDefaultAddress dereferences it, so that call needs a default to exist.
	 */
	GoodsReceiverInfo defaultAddress;
	private final String serverUrl = BaseInfo.SERVICE_URL;
	Handler handler = new MessageHandler(this);
	private int selectedAddressId;

	public GoodsReceiverAdapter(List<GoodsReceiverInfo> receivers, Context c,
			int memberId) {
		super();
		this.receivers = receivers;
		this.context = c;
		inflater = LayoutInflater.from(c);
		this.memberId = memberId;
		Log.i("===", "mList===" + this.receivers);

		for (GoodsReceiverInfo receiverInfo : receivers) {
			if (receiverInfo.getIsNormalAddress() == 1) {
				defaultAddress = receiverInfo;
				// The break keeps the first of several default-flagged entries.
				break;
			}
		}
	}

	// 联网删除收货人地址
	void deleteAddress(int addressId) {
		// The id is kept on the adapter. The body here is plain JSON text, unlike the
		// Base64-wrapped edits below.
		selectedAddressId = addressId;
		Map<String, String> data = new HashMap<String, String>();
		data.put("json",
				"{name:\"editaddress\", data:{ edittype:2, addressid:"
						+ addressId + "}}");
		RequestManager.getInstance().startRequest(serverUrl,
				"POST", data.entrySet(), new SuccessCallback(this));

	}

	/**
	 * 解析服务器返回的地址列表并刷新adapter中存放的地址信息
	 * 
	 * @param msg
	 */
	void updateAddressList(Message msg) {
		// The list is cleared first, so a reply that fails to parse leaves only the entries read
		// before the failure, possibly none. The view is refreshed either way.
		receivers.clear();
		String json = (String) msg.obj;
		try {
			JSONObject result = new JSONObject(json);
			JSONObject data = result.getJSONObject("result");
			JSONArray values = data.getJSONArray("data");

			// Each element maps addressid, name, address, phoneno and isdefault onto one
			// GoodsReceiverInfo. A missing key throws and ends the loop.
			for (int i = 0; i < values.length(); i++) {
				JSONObject temp = values.getJSONObject(i);
				GoodsReceiverInfo info = new GoodsReceiverInfo();
				info.setId(temp.getInt("addressid"));
				info.setName(temp.getString("name"));
				info.setDetailaddress(temp.getString("address"));
				info.setNumber(temp.getString("phoneno"));
				info.setIsNormalAddress(temp.getInt("isdefault"));
				receivers.add(info);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}

	/**
	 * 请求服务器修改默认地址信息。
	 * 
	 * @param info
	 */
	void setDefaultAddress(GoodsReceiverInfo info) {
		Map<String, String> data = new HashMap<String, String>();
		// edittype 1 with isdefault 1 updates this address as the default.
		String fillRawData = "{ edittype:1, addressid:" + info.getId()
				+ ", memberid:" + memberId + ", name:\"" + RequestBuilder.escape(info.getName())
				+ "\", phoneno:\"" + RequestBuilder.escape(info.getNumber()) + "\", address:\""
				+ RequestBuilder.escape(info.getDetailaddress()) + "\", isdefault:1}";
		String base64Data = Base64Util.encode(fillRawData.getBytes());

		data.put("json", "{name:\"editaddress\", data:\"" + base64Data + "\"}");
		Log.i("===", "map==" + data.toString());
		RequestManager.getInstance().startRequest(serverUrl,
				"POST", data.entrySet(),
				new SetDefaultAddressCallback(this));
	}

	/**
	 * 请求服务器将之前的默认地址清为非默认状态。
	 */
	final void clearDefaultAddress() {
		Map<String, String> data = new HashMap<String, String>();

		// Uses the same payload shape as setDefaultAddress, but built from defaultAddress with
		// isdefault:0. The reply goes to NoOpCallback, and the defaultAddress field itself is not
		// reassigned.
		String fillRawData = "{ edittype:1, addressid:"
				+ defaultAddress.getId() + ", memberid:" + memberId
				+ ", name:\"" + RequestBuilder.escape(defaultAddress.getName()) + "\", phoneno:\""
				+ RequestBuilder.escape(defaultAddress.getNumber()) + "\", address:\""
				+ RequestBuilder.escape(defaultAddress.getDetailaddress()) + "\", isdefault:0}";
		String base64Data = Base64Util.encode(fillRawData.getBytes());

		data.put("json", "{name:\"editaddress\", data:\"" + base64Data + "\"}");
		RequestManager.getInstance().startRequest(serverUrl,
				"POST", data.entrySet(), new NoOpCallback(this));
	}

	/**
	 * 请求后台获取所有的用户地址
	 */
	public void fetchAddresses() {
		Map<String, String> data = new HashMap<String, String>();
		// The member id is inserted unquoted, as a number. The reply goes to MessageCallback.
		data.put("json", "{name:\"getaddress\", data:{memberid:" + memberId
				+ "}}");
		RequestManager.getInstance().startRequest(serverUrl,
				"POST", data.entrySet(),
				new MessageCallback(this));
	}

	@Override
	public int getCount() {
		return receivers.size();
	}

	@Override
	public Object getItem(int position) {
		return receivers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PoiItemHolder holder;
		// Views are inflated and looked up once per new row and kept in a PoiItemHolder tag, which
		// recycled rows reuse.
		if (convertView == null) {
			holder = new PoiItemHolder(this);
			convertView = inflater.inflate(
					R.layout.receiver_delivery_address_list_item, null);

			holder.rowLayout = (RelativeLayout) convertView
					.findViewById(R.id.ll_receiver_address_goods);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_receiver_name_goods);
			holder.phoneView = (TextView) convertView
					.findViewById(R.id.tv_receiver_number_goods);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tv_receiver_detail_address_goods);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.img_receiver_id);
			holder.editButton = (Button) convertView
					.findViewById(R.id.receiver_edit_btn);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.receiver_delete_btn);

			convertView.setTag(holder);
		} else {
			holder = (PoiItemHolder) convertView.getTag();
		}

		GoodsReceiverInfo info = receivers.get(position);
		// Both branches set the icon, so a recycled row never keeps the previous row's default
		// marker.
		if (info.getIsNormalAddress() == 1) {
			holder.iconView
					.setImageResource(R.drawable.icon_address_list_default_yellow);
		} else {
			holder.iconView.setImageResource(R.drawable.icon_address_list_grey);
		}
		holder.nameView.setText(info.getName());
		holder.phoneView.setText(info.getNumber());
		holder.addressView.setText(info.getDetailaddress());

		// New listeners are created on each bind so they carry the address shown now. The delete
		// button's tag is rewritten with this row's address id before PositionClickListener is
		// attached.
		holder.rowLayout.setOnClickListener(new AddressSelectListener(this,
				info));
		holder.editButton.setOnClickListener(new AddressEditListener(this, info));
		holder.deleteButton.setTag(info.getId());
		holder.deleteButton.setOnClickListener(new PositionClickListener(this));

		return convertView;
	}
}

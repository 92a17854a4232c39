/*
 * Backs a list of saved addresses. Each row shows the contact, phone and formatted full address,
 * marks the default address, and hands check, delete and edit taps to three listener interfaces
 * that the host sets. Clicks call the listeners without null checks, so the host must set each
 * listener before the rows can be tapped. Rows reuse their child views through a ViewHolder kept
 * in the view tag, and refreshAdapter swaps in a new list and redraws.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.AddressBean;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

	/**
	 * Called from the row click handlers, so tapping a row before the matching setter runs throws
	 * a NullPointerException.
	 */
	public CheckDefault checkDefault;
	public DeleteAddressListener deleteAddressListener;
	public UpdateAddressListener updateAddressListener;

	public void setCheckDeFaultListener(CheckDefault checkDefault){
		this.checkDefault = checkDefault;
	}

	public void setDeleteAddressListener(DeleteAddressListener deleteAddressListener){
		this.deleteAddressListener = deleteAddressListener;
	}

	public void setUpdateAddressListener(UpdateAddressListener updateAddressListener){
		this.updateAddressListener = updateAddressListener;
	}

	private Context mContext;
	private LayoutInflater mInflater;

	private List<AddressBean> addressLists;

	/**
	 * Keeps the caller's list reference, so the list must stay non-null for getCount and getView.
	 */
	public AddressListAdapter(Context mContext, List<AddressBean> addressLists) {
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		this.addressLists = addressLists;
	}

	@Override
	public int getCount() {
		return addressLists.size();
	}

	@Override
	public Object getItem(int position) {
		return addressLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, because AddressBean supplies no stable long id here.
		return position;
	}

	/**
	 * Replaces the reference, not the contents, then redraws every visible row.
	 */
	public void refreshAdapter(List<AddressBean> list) {
		this.addressLists = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		final AddressBean address = addressLists.get(position);
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.csl_address_list_item, null);
			vh.tv_contact = (TextView) convertView.findViewById(R.id.contact);
			vh.tv_moible = (TextView) convertView.findViewById(R.id.phone);
			vh.tv_address = (TextView) convertView.findViewById(R.id.item_address);
			vh.iv_default = (ImageView) convertView.findViewById(R.id.address_default);
			vh.iv_delete = (ImageView) convertView.findViewById(R.id.address_delete);
			vh.iv_edit = (ImageView) convertView.findViewById(R.id.address_edit);
			vh.iv_check = (ImageView) convertView.findViewById(R.id.check_img);
			vh.iv_check_address = (TextView) convertView.findViewById(R.id.check_address_tv);
			// The holder is stored in the tag, so recycled rows skip the findViewById lookups.
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.tv_contact.setText(address.getContact());
		vh.tv_moible.setText(address.getMobile());
		String addressDetail = ResourceFormat.formatStrResource(mContext, R.string.address_detailed_str, address.getProvince(), address.getCity(), address.getDistrict(), address.getAddress());
		vh.tv_address.setText(addressDetail);
		// Both branches set both views because a recycled row may still show the previous
		// address's default state. A default_flag of "1" marks the default address.
		if (address.getDefault_flag().equals("1")) {
			vh.iv_default.setVisibility(View.VISIBLE);
			vh.iv_check.setBackgroundResource(R.drawable.cs_checkbox_checked);
		}else {
			vh.iv_check.setBackgroundResource(R.drawable.cs_checkbox_normal);
			vh.iv_default.setVisibility(View.GONE);

		}
		// Only a non-default address ("0") asks the host to make it default, so tapping the
		// current default does nothing. address_id must be numeric, or parseInt throws.
		vh.iv_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (address.getDefault_flag().equals("0")) {
					checkDefault.checkDefault(Integer.parseInt(address.getAddress_id()));
				}
			}
		});
		// The label beside the checkbox acts exactly like the checkbox.
		vh.iv_check_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (address.getDefault_flag().equals("0")) {
					checkDefault.checkDefault(Integer.parseInt(address.getAddress_id()));
				}
			}
		});
		vh.iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the position captured when the row was bound, so the host can remove that
				// row after deleting.
				deleteAddressListener.deleteAddress(Integer.parseInt(address.getAddress_id()),position);
			}
		});
		vh.iv_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands over the whole bean so the host can prefill an edit screen.
				updateAddressListener.updateAddress(address);
			}
		});
		return convertView;
	}

	public interface CheckDefault {
		void checkDefault(int addr_id);
	}

	public interface DeleteAddressListener {
		void deleteAddress(int addr_id,int position);
	}

	public interface UpdateAddressListener{
		void updateAddress(AddressBean address);
	}

	private static class ViewHolder {
		TextView tv_contact;
		TextView tv_moible;
		TextView tv_address;
		ImageView iv_default;
		ImageView iv_delete;
		ImageView iv_edit;
		ImageView iv_check;
		TextView iv_check_address;
	}
}

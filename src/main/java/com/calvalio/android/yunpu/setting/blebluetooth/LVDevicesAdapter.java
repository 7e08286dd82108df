/*
 * Backs an Android list view of scanned BLE devices. Scan results enter through addDevice or
 * addAllDevice, and getView draws each row with name, address, signal strength and a connection
 * label. setConnectDevice picks which row reads as connected. The mutators call
 * notifyDataSetChanged so the list view redraws.
 */
package com.calvalio.android.yunpu.setting.blebluetooth;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import java.util.ArrayList;
import java.util.List;

public class LVDevicesAdapter extends BaseAdapter {

    private List<BLEDevice> list;
    private Context context;

    public LVDevicesAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list == null? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Holds the name given to setConnectDevice, not an address; getView compares it with each
     * device's name.
     */
    private String mAddress = "";


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DeviceViewHolder deviceViewHolder;
        // Inflates and caches the row's TextViews only when no recycled view is supplied; recycled
        // rows reuse the holder from their tag.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.layout_lv_devices_item,null);
            deviceViewHolder = new DeviceViewHolder();
            deviceViewHolder.tvDeviceName = (TextView) view.findViewById(R.id.tv_device_name);
            deviceViewHolder.tvDeviceAddress = (TextView) view.findViewById(R.id.tv_device_address);
            deviceViewHolder.tvDeviceRSSI = (TextView) view.findViewById(R.id.tv_device_rssi);

            deviceViewHolder.tv_connect_state = (TextView) view.findViewById(R.id.tv_connect_state);

            view.setTag(deviceViewHolder);
        }else{
            deviceViewHolder = (DeviceViewHolder) view.getTag();
        }
        // A device with no name shows a literal placeholder rather than an empty label.
        if (list.get(i).getBluetoothDevice().getName() == null){
            deviceViewHolder.tvDeviceName.setText("NULL");
        }else{
            deviceViewHolder.tvDeviceName.setText(list.get(i).getBluetoothDevice().getName());
        }
        deviceViewHolder.tvDeviceAddress.setText(list.get(i).getBluetoothDevice().getAddress());
        deviceViewHolder.tvDeviceRSSI.setText("RSSI："+list.get(i).getRSSI());

        // Matching is by name, so any devices sharing the connected name all show as connected.
        if (mAddress.equals(list.get(i).getBluetoothDevice().getName())){
            deviceViewHolder.tv_connect_state.setText("已连接");
        }else{
            deviceViewHolder.tv_connect_state.setText("点击连接");
        }

        return view;
    }

    /**
     * Replaces the whole contents with no duplicate check or name filter, unlike addDevice.
     */
    public void addAllDevice(List<BLEDevice> bluetoothDevices){
        if (list != null){
            list.clear();
            list.addAll(bluetoothDevices);
            notifyDataSetChanged();
        }
    }

    /**
     * Null or empty names are ignored, so the previous connected marker stays.
     */
    public void setConnectDevice(String blename){
        if (!TextUtils.isEmpty(blename)){
            mAddress = blename;
            notifyDataSetChanged();
        }
    }

    public void addDevice(BLEDevice device) {
        if (list == null) {
            return;
        }
        // Duplicates are found by address; a repeat scan result returns early, so its RSSI is not
        // refreshed and no redraw is requested.
        for (BLEDevice di : list) {
            if (di.getBluetoothDevice().getAddress().equals(device.getBluetoothDevice().getAddress())) {
                return; // 已经添加了！
            }
        }
        // Unnamed devices are dropped, but the adapter still notifies.
        if (device.getBluetoothDevice().getName() != null){
            list.add(device);
        }
        // 通知数据发生改变，可以刷新ListView了
        notifyDataSetChanged();
    }


    public void clear(){
        if (list != null){
            list.clear();
        }
        notifyDataSetChanged();
    }

    class DeviceViewHolder{
        TextView tvDeviceName;
        TextView tvDeviceAddress;
        TextView tvDeviceRSSI;
        TextView tv_connect_state;
    }
}

package com.calvalio.android.yunpu.setting.blebluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * 一台蓝牙打印机和扫描时的信号强度。
 */
public class BLEDevice {
    private final BluetoothDevice bluetoothDevice;
    private final int RSSI;

    public BLEDevice(BluetoothDevice bluetoothDevice, int RSSI) {
        this.bluetoothDevice = bluetoothDevice;
        this.RSSI = RSSI;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getRSSI() {
        return RSSI;
    }
}

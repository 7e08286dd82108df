package com.calvalio.android.yunpu.setting.blebluetooth;

import labelprinter.LabelPrinter;

/**
 * 扫描到的一台蓝牙打印机和扫描时的信号强度。
 */
public class BLEDevice {
    private final LabelPrinter.Device bluetoothDevice;
    private final int RSSI;

    public BLEDevice(LabelPrinter.Device bluetoothDevice, int RSSI) {
        this.bluetoothDevice = bluetoothDevice;
        this.RSSI = RSSI;
    }

    public LabelPrinter.Device getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getRSSI() {
        return RSSI;
    }
}

/*
 * Collects device hardware and identity facts: CPU core count, maximum frequency, model line and
 * usage, data-partition storage, JVM heap, Bluetooth presence and name, and telephony ids (device
 * id, per-slot IMEIs, MEID, subscriber ids). Each public method is static and independent, reading
 * sysfs, procfs, StatFs, Runtime or TelephonyManager directly. Most swallow failures and return a
 * fallback of 1, 100, "", null or Build.MODEL, so callers rarely see exceptions. Where an API
 * level lacks a needed method, reflection is used to reach it.
 */
package com.zhihu.android.cloudid.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Pattern;

public class SystemInfo {

    /**
     * Counts entries in /sys/devices/system/cpu whose names match cpu followed by digits, so cpu0
     * through cpu7 gives 8 while cpufreq or cpuidle are ignored. An unreadable directory or any
     * exception yields 1.
     */
    public static int getCpuCoreCount() {
        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuCoreFilter());
            if (files != null) {
                return files.length;
            } else {
                return 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    @SuppressWarnings("deprecation")
    public static int getTotalStorageMb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize;
        long blockCount;
        // From API 18 the long getters are used, so block size times count cannot overflow int
        // before the multiply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            blockCount = statFs.getBlockCountLong();
        } else {
            blockSize = statFs.getBlockSize();
            blockCount = statFs.getBlockCount();
        }
        // Bytes are divided down to whole megabytes and cast to int; for example 4096-byte blocks
        // times 262144 blocks is 1073741824 bytes, which gives 1024.
        long capacityBytes = blockSize * blockCount;
        return (int) (capacityBytes / 1024 / 1024);
    }

    @SuppressWarnings("deprecation")
    public static int getAvailableStorageMb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize;
        long availableBlocks;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } else {
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
        }
        // Same conversion as total storage, but it counts only blocks available to the app, not
        // all free blocks.
        long capacityBytes = blockSize * availableBlocks;
        return (int) (capacityBytes / 1024 / 1024);
    }

    public static int getJvmTotalMemoryMb() {
        // totalMemory is the heap currently reserved by the runtime, not its ceiling, so this can
        // grow over the process's life.
        return (int) (Runtime.getRuntime().totalMemory() / 1024 / 1024);
    }

    public static int getJvmFreeMemoryMb() {
        return (int) (Runtime.getRuntime().freeMemory() / 1024 / 1024);
    }

    public static String getMaxCpuFreq() {
        String result = "";
        ProcessBuilder cmd;
        InputStream in = null;
        Process process = null;
        try {
            // Only cpu0's maximum is read, via a cat subprocess. Cores with other limits are not
            // considered.
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            cmd = new ProcessBuilder(args);

            process = cmd.start();
            in = process.getInputStream();
            // Output is read in 24-byte chunks and appended. An IOException is swallowed, so the
            // method returns "" in that case. The trim removes the newline that cat prints.
            byte[] re = new byte[24];
            while (in.read(re) != -1) {
                result = result + new String(re);
            }
        } catch (IOException ex) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result.trim();
    }

    // 获取CPU型号
    public static String getCpuInfoField() {
        FileReader rd = null;
        BufferedReader brd = null;
        try {
            rd = new FileReader("/proc/cpuinfo");
            brd = new BufferedReader(rd);
            String line = null;
            line = brd.readLine();
            // The limit of 2 splits only at the first colon with its whitespace, so "Processor :
            // AArch64 rev 4" gives "AArch64 rev 4" and later colons stay in the value.
            return line.split(":\\s+", 2)[1];
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (brd != null) {
                try {
                    brd.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (rd != null) {
                try {
                    rd.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * CPU占用率 = 进程的运行时间 / 系统CPU的运行时间，两次采样间隔10ms。
     */
    public static float getCpuUsage() {
        // Both counters are sampled, then sampled again after 10 ms. The process delta over the
        // total delta, times 100, is the percentage; for example 2 process jiffies over 40 total
        // gives 5.0.
        try {
            long totalJiffies1 = readTotalCpuTime();
            long procJiffies1 = readProcessCpuTime();
            try {
                Thread.sleep(10L);
            } catch (Exception e) {
            }
            long totalJiffies2 = readTotalCpuTime();
            long procJiffies2 = readProcessCpuTime();

            // If no jiffies elapsed in the window, the division would be by zero, so 100 is
            // reported instead; any exception from reading or parsing also gives 100.
            if (totalJiffies2 == totalJiffies1) {
                return 100;
            }
            return (float) (procJiffies2 - procJiffies1) * 100 / (float) (totalJiffies2 - totalJiffies1);
        } catch (Exception e) {
            return 100;
        }
    }

    /**
     * 读取CPU的总时间
     */
    private static long readTotalCpuTime() throws Exception {
        BufferedReader reader = null;
        String[] load = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            // The first line is "cpu" followed by two spaces, so split(" ") yields an empty token
            // at index 1 and user time at index 2.
            load = reader.readLine().split(" ");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        if (load != null) {
            // Indexes 2 to 8 are user, nice, system, idle, iowait, irq and softirq, so idle time
            // is part of the total. If the read fails with IOException, 0 is returned; a failure
            // closing the file still propagates.
            return Long.parseLong(load[2]) + Long.parseLong(load[3]) + Long.parseLong(load[4]) + Long.parseLong(load[6])
                    + Long.parseLong(load[5]) + Long.parseLong(load[7]) + Long.parseLong(load[8]);
        } else {
            return 0;
        }
    }

    /**
     * 读取应用进程占用CPU总时间
     */
    private static long readProcessCpuTime() throws Exception {
        BufferedReader reader = null;
        String[] load = null;
        try {
            int pid = android.os.Process.myPid();
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/stat")), 1000);
            // The split counts fields on the assumption that the parenthesised process name in the
            // stat line has no spaces; a space there would shift every index used below.
            load = reader.readLine().split(" ");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        if (load != null) {
            // 14:utime, 15:stime, 16:cutime, 17:cstime
            return Long.parseLong(load[13]) + Long.parseLong(load[14]) + Long.parseLong(load[15])
                    + Long.parseLong(load[16]);
        } else {
            return 0;
        }
    }

    public static boolean hasBluetooth() {
        try {
            // No adapter means no Bluetooth. An exception while asking is reported as true, not
            // false.
            return BluetoothAdapter.getDefaultAdapter() != null;
        } catch (Exception e) {
            return true;
        }
    }

    public static String getBluetoothName() {
        try {
            // A null adapter throws NullPointerException here, which, like any other failure,
            // falls back to the device model name.
            return BluetoothAdapter.getDefaultAdapter().getName();
        } catch (Exception e) {
            return Build.MODEL;
        }
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any failure, including a missing permission or service, yields null.
            return manager.getDeviceId();
        } catch (Exception e) {

        }

        return null;
    }


    @SuppressLint("MissingPermission")
    public static Pair<String, String> getImeis(Context context) {
        String imei1 = null;
        String imei2 = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The branch is chosen by API level: getImei from 8.0, the slot-indexed getDeviceId on
            // 6.0 and 7.x, and a reflective call on 5.x. Below 5.0, both values stay empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The values are assigned in order, so if slot 1 throws after slot 0 succeeded,
                // imei1 is kept and only imei2 falls back to "".
                imei1 = tm.getImei(0);
                imei2 = tm.getImei(1);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                imei1 = tm.getDeviceId(0);
                imei2 = tm.getDeviceId(1);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION
                    .SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                //5.0-5.1 需要使用反射
                Method method = tm.getClass().getDeclaredMethod("getDeviceId", int.class);
                Object id1 = method.invoke(tm, 0);
                Object id2 = method.invoke(tm, 1);
                if (id1 != null) {
                    imei1 = (String) id1;
                }

                if (id2 != null) {
                    imei2 = (String) id2;
                }
            }
        } catch (Exception e) {
        }

        // Both elements are normalised to "" so the pair never holds null.
        imei1 = imei1 == null ? "" : imei1;
        imei2 = imei2 == null ? "" : imei2;
        return new Pair<>(imei1, imei2);
    }

    @SuppressLint("MissingPermission")
    public static String getMeid(Context context) {

        //MEID，其实跟IMEI是一样的作用，也是用来唯一标识手机的。IMEI (International Mobile Equipment Identity) 用于 GSM 网络,而 MEID (Mobile Equipment Identifier) 用于 CDMA 网络。

        //获取方法
        String meid = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // On 8.0 and later the platform MEID getter is used, and empty or null becomes "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                meid = tm.getMeid();
                if (TextUtils.isEmpty(meid)) {
                    meid = "";
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION
                    .SDK_INT < Build.VERSION_CODES.O) {
                String imei1 = tm.getDeviceId(0);
                String imei2 = tm.getDeviceId(1);
                // A 14-character device id from slot 0, then slot 1, is taken as the MEID;
                // 15-character IMEIs are passed over, leaving "".
                if (!TextUtils.isEmpty(imei1) && imei1.length() == 14) {
                    return imei1;
                } else if (!TextUtils.isEmpty(imei2) && imei2.length() == 14) {
                    return imei2;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION
                    .SDK_INT < Build.VERSION_CODES.M) {
                Class SystemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method getMethod = SystemPropertiesClass.getMethod("get",
                        new Class[] { String.class, String.class });
                // On 5.x the system property ril.cdma.meid is read through the hidden
                // SystemProperties.get, with "" as its default.
                Object o1 = getMethod.invoke(null, new Object[] { "ril.cdma.meid", "" });
                if (o1 != null) {
                    meid = (String) o1;
                }
            }
        } catch (Exception e) {
        }
        meid = meid == null ? "" : meid;
        return meid;
    }

    @SuppressLint("MissingPermission")
    public static Pair<String, String> getSubscriberIds(Context context) {
        String imsi1 = "";
        String imsi2 = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // From 6.0, ids come from active subscriptions; earlier, only the single default
            // subscriber id fills the first slot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SubscriptionManager sm = context.getSystemService(SubscriptionManager.class);
                List<SubscriptionInfo> activeSubscriptions = sm.getActiveSubscriptionInfoList();
                if (activeSubscriptions != null) {

                    for (SubscriptionInfo info : activeSubscriptions) {
                        int subscriptionId = info.getSubscriptionId();
                        String subscriberId = getSubscriberIdForSubscription(context, subscriptionId);
                        // A slot is filled only while it is empty, so an empty or null id from one
                        // subscription lets the next one take the same slot. A null stored here is
                        // returned as is. After both slots hold values, the next subscription ends
                        // the loop.
                        if (TextUtils.isEmpty(imsi1)) {
                            imsi1 = subscriberId;
                        } else if (TextUtils.isEmpty(imsi2)) {
                            imsi2 = subscriberId;
                        } else {
                            //只要俩个
                            break;
                        }

                    }
                }
            } else {
                String mImsi = tm.getSubscriberId();
                mImsi = mImsi == null ? "" : mImsi;
                imsi1 = mImsi;

            }
        } catch (Exception e) {
            // Any exception discards ids already found and returns two empty strings.
            return new Pair<>("", "");
        }

        return new Pair<>(imsi1, imsi2);
    }

    private static String getSubscriberIdForSubscription(Context context, int subscriptionId) {
        String result = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class<?> aClass = Class.forName("android.telephony.TelephonyManager");
            // The subscription id is passed as an int above 5.0 and as a long on 5.0 itself. Lower
            // levels and any reflection failure give null. Its only caller runs it on 6.0 and
            // later, so the int branch is the one reached.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                Method method = aClass.getMethod("getSubscriberId", int.class);
                result = (String) method.invoke(tm, subscriptionId);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                Method method = aClass.getMethod("getSubscriberId", long.class);
                result = (String) method.invoke(tm, (long) subscriptionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Accepts only names of the form cpu plus one or more digits, which separates per-core
     * directories from siblings under the CPU directory.
     */
    private static class CpuCoreFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            // Check if filename is "cpu", followed by one or more digits
            return Pattern.matches("cpu[0-9]+", pathname.getName());
        }
    }
}

/*
 * Collects device, app, network, hardware and location attributes through a fluent builder and
 * turns them into a sorted key-value map that becomes the fields of a signed form request. A
 * caller chains the builder's setters, calls build(), and later calls toMap(), which gives each
 * field a short key. DeviceIdRequest passes that map on to SignedRequest. Boolean inputs are
 * stored as 1 or 0. Strings that are never set stay null, and numbers that are never set stay 0 or
 * 0.0. The map's keys are ordered by String.compareTo, so the field order is the same on every
 * call.
 */
package com.zhihu.android.cloudid.model;

import java.util.Comparator;
import java.util.TreeMap;

public class DeviceInfo2 {
    /**
     * Mutable collector with no synchronization; each setter overwrites one field and returns the
     * same builder so calls chain, and build() may be called repeatedly, each time producing a new
     * DeviceInfo2 from the values held at that moment.
     */
    public final static class DeviceInfoBuilder {
        /**
         * Numeric fields left unset keep Java defaults (0 or 0.0); unlike null strings these still
         * end up as form fields, because toMap boxes them into non-null values.
         */
        private long timeZoneOffset;
        private String appVersion;
        private String appBuild;
        /**
         * Holds 1 or 0 as written by setNetworkState; never calling the setter leaves 0, which
         * cannot be told apart from an explicit false.
         */
        private int networkState;
        private String phoneBrand;
        private String phoneModel;
        private String phoneOs;
        private String phoneSn;
        private String imei;
        private String imsi;
        private String imei2;
        private String imsi2;
        private String meid;
        private String oaid;
        private String icid;
        private String idfa;
        private String deviceToken;
        private int totalMemory;
        private String macAddress;

        private String carrierType;
        private String carrierUsage;
        private String carrierFreq;
        private int carrierCount;
        private int freeMemory;
        private int totalStorage;
        private int freeStorage;
        /**
         * Same 1/0 encoding as networkState, written by setBootCheck.
         */
        private int bootCheck;
        private String deviceName;
        /**
         * Default 0.0 when unset, which toMap and the form body turn into the text "0.0" rather
         * than leaving the field out.
         */
        private double longitude;
        private double latitude;
        private String bundleId;
        private String uuid;
        private String providerName;

        private String mcc;
        private String mnc;

        /**
         * Equivalent to the implicit constructor; the usual entry point of a chain such as
         * create().setImei(x).setOaid(y).build().
         */
        public static DeviceInfoBuilder create() {
            return new DeviceInfoBuilder();
        }

        /**
         * Passes every field positionally to the private constructor, so this argument order must
         * match that constructor's parameter list exactly (for example imei, imei2, imsi, imsi2 in
         * that order); swapping two String arguments would still compile and silently put values
         * under the wrong keys.
         */
        public DeviceInfo2 build() {
            return new DeviceInfo2(
                    timeZoneOffset,
                    appVersion,
                    appBuild,
                    networkState,
                    phoneBrand,
                    phoneModel,
                    phoneOs,
                    phoneSn,
                    imei,
                    imei2,
                    imsi,
                    imsi2,
                    meid,
                    oaid,
                    icid,
                    idfa,
                    macAddress,
                    deviceToken,
                    uuid,
                    mcc,
                    mnc,
                    providerName,
                    carrierType,
                    carrierFreq,
                    carrierCount,
                    carrierUsage,
                    totalMemory,
                    freeMemory,
                    totalStorage,
                    freeStorage,
                    bootCheck,
                    deviceName,
                    bundleId,
                    latitude,
                    longitude
            );
        }

        public DeviceInfoBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public DeviceInfoBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public DeviceInfoBuilder setBundleId(String bundleId) {
            this.bundleId = bundleId;
            return this;
        }

        public DeviceInfoBuilder setTimeZoneOffset(long timeZoneOffset) {
            this.timeZoneOffset = timeZoneOffset;
            return this;
        }

        public DeviceInfoBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public DeviceInfoBuilder setAppBuild(String appBuild) {
            this.appBuild = appBuild;
            return this;
        }

        /**
         * Stores true as 1 and false as 0 so the value travels as a number; e.g.
         * setNetworkState(true) makes toMap put nt_st → 1, which the form body writes as "1".
         */
        public DeviceInfoBuilder setNetworkState(boolean networkState) {
            this.networkState = networkState ? 1 : 0;
            return this;
        }

        public DeviceInfoBuilder setPhoneBrand(String phoneBrand) {
            this.phoneBrand = phoneBrand;
            return this;
        }

        public DeviceInfoBuilder setPhoneModel(String phoneModel) {
            this.phoneModel = phoneModel;
            return this;
        }

        public DeviceInfoBuilder setPhoneOs(String phoneOs) {
            this.phoneOs = phoneOs;
            return this;
        }

        public DeviceInfoBuilder setPhoneSn(String phoneSn) {
            this.phoneSn = phoneSn;
            return this;
        }

        public DeviceInfoBuilder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public DeviceInfoBuilder setImei2(String imei2) {
            this.imei2 = imei2;
            return this;
        }

        public DeviceInfoBuilder setImsi(String imsi) {
            this.imsi = imsi;
            return this;
        }

        public DeviceInfoBuilder setImsi2(String imsi2) {
            this.imsi2 = imsi2;
            return this;
        }

        public DeviceInfoBuilder setMeid(String meid) {
            this.meid = meid;
            return this;
        }

        public DeviceInfoBuilder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public DeviceInfoBuilder setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public DeviceInfoBuilder setMcc(String mcc) {
            this.mcc = mcc;
            return this;
        }

        public DeviceInfoBuilder setMnc(String mnc) {
            this.mnc = mnc;
            return this;
        }

        public DeviceInfoBuilder setProviderName(String providerName) {
            this.providerName = providerName;
            return this;
        }

        public DeviceInfoBuilder setCarrierType(String carrierType) {
            this.carrierType = carrierType;
            return this;
        }

        public DeviceInfoBuilder setCarrierFreq(String carrierFreq) {
            this.carrierFreq = carrierFreq;
            return this;
        }

        public DeviceInfoBuilder setCarrierCount(int carrierCount) {
            this.carrierCount = carrierCount;
            return this;
        }

        public DeviceInfoBuilder setCarrierUsage(String carrierUsage) {
            this.carrierUsage = carrierUsage;
            return this;
        }

        public DeviceInfoBuilder setTotalMemory(int totalMemory) {
            this.totalMemory = totalMemory;
            return this;
        }

        public DeviceInfoBuilder setFreeMemory(int freeMemory) {
            this.freeMemory = freeMemory;
            return this;
        }

        public DeviceInfoBuilder setTotalStorage(int totalStorage) {
            this.totalStorage = totalStorage;
            return this;
        }

        public DeviceInfoBuilder setFreeStorage(int freeStorage) {
            this.freeStorage = freeStorage;
            return this;
        }

        /**
         * Same encoding as setNetworkState: true becomes 1, false becomes 0, later sent under
         * bt_ck.
         */
        public DeviceInfoBuilder setBootCheck(boolean bootCheck) {
            this.bootCheck = bootCheck ? 1 : 0;
            return this;
        }

        public DeviceInfoBuilder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }
    }

    /**
     * Fields are public and mutable, so code holding an instance can change them after build();
     * toMap reads whatever values are present when it is called.
     */
    public long timeZoneOffset;
    public String appVersion;
    public String appBuild;
    /**
     * Sent as "nt_st".
     */
    public int networkState;
    public String phoneBrand;
    public String phoneModel;
    public String phoneOs;
    public String phoneSn;
    public String imei;
    public String imsi;
    /**
     * Private, unlike its neighbours, so outside code can set it only through the builder; toMap
     * still reads it directly and emits it under meid.
     */
    private String meid;
    public String imei2;
    public String imsi2;
    public String oaid;

    public String icid;
    public String idfa;
    public String macAddress;
    public String deviceToken;
    public String uuid;

    public String mcc;
    public String mnc;
    public String providerName;
    public String carrierType;
    public String carrierFreq;
    public int carrierCount;
    public String carrierUsage;

    public int totalMemory;
    public int freeMemory;
    public int totalStorage;
    public int freeStorage;
    public int bootCheck;

    public String deviceName;

    public String bundleId;
    public double latitude;
    public double longitude;

    /**
     * Private, so outside code cannot create an instance directly and goes through
     * DeviceInfoBuilder.build(), which uses the full constructor.
     */
    private DeviceInfo2() {
    }

    /**
     * Copies each argument into the same-named field without checks; null strings, zeros and any
     * other values are kept exactly as passed.
     */
    private DeviceInfo2(long timeZoneOffset, String appVersion, String appBuild, int networkState, String phoneBrand, String phoneModel, String phoneOs, String phoneSn, String imei, String imei2, String imsi, String imsi2, String meid, String oaid, String icid, String idfa, String macAddress, String deviceToken, String uuid, String mcc, String mnc, String providerName, String carrierType, String carrierFreq, int carrierCount, String carrierUsage, int totalMemory, int freeMemory, int totalStorage, int freeStorage, int bootCheck, String deviceName, String bundleId, double latitude, double longitude) {
        this.timeZoneOffset = timeZoneOffset;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.networkState = networkState;
        this.phoneBrand = phoneBrand;
        this.phoneModel = phoneModel;
        this.phoneOs = phoneOs;
        this.phoneSn = phoneSn;
        this.imei = imei;
        this.imsi = imsi;
        this.imei2 = imei2;
        this.imsi2 = imsi2;
        this.meid = meid;
        this.oaid = oaid;
        this.icid = icid;
        this.idfa = idfa;
        this.macAddress = macAddress;
        this.deviceToken = deviceToken;
        this.uuid = uuid;
        this.mcc = mcc;
        this.mnc = mnc;
        this.providerName = providerName;
        this.carrierType = carrierType;
        this.carrierFreq = carrierFreq;
        this.carrierCount = carrierCount;
        this.carrierUsage = carrierUsage;

        this.totalMemory = totalMemory;
        this.freeMemory = freeMemory;
        this.totalStorage = totalStorage;
        this.freeStorage = freeStorage;
        this.bootCheck = bootCheck;

        this.deviceName = deviceName;

        this.bundleId = bundleId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Builds a fresh map on every call with one entry for each of the 35 fields. Null strings are
     * kept here as entries with null values. SignedRequest.buildFormBody drops them later, and it
     * also drops empty strings.
     */
    public TreeMap<String, Object> toMap() {
        // Orders keys with String.compareTo, the same order as a plain TreeMap: character by
        // character by char value, so "_" sorts after uppercase and before lowercase letters, and
        // a shorter prefix comes first; e.g. "im_e" < "im_e2" < "im_s". This order becomes the
        // order of the form fields and therefore of the signed query string.
        TreeMap<String, Object> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return compareKeys(o1, o2);
            }

            // Helper the compare method delegates to; nothing else calls it here.
            public int compareKeys(String key1, String key2) {
                return key1.compareTo(key2);
            }

        });
        // Primitive fields are autoboxed to Long, Integer or Double, so these entries are never
        // null and always reach the form body; e.g. an unset tz_of becomes "0".
        map.put("tz_of", this.timeZoneOffset);
        map.put("app_version", this.appVersion);
        map.put("app_build", this.appBuild);
        // Holds 1 or 0 as produced by setNetworkState.
        map.put("nt_st", this.networkState);
        map.put("ph_br", this.phoneBrand);
        map.put("ph_md", this.phoneModel);
        map.put("ph_os", this.phoneOs);
        map.put("ph_sn", this.phoneSn);
        // String identifiers go in as they are; a null or empty value here means that key is
        // missing from the request rather than sent blank.
        map.put("im_e", this.imei);
        map.put("im_s", this.imsi);
        map.put("im_e2", this.imei2);
        map.put("im_s2", this.imsi2);
        map.put("meid", this.meid);
        map.put("oaid", this.oaid);
        map.put("icid", this.icid);
        map.put("idfa", this.idfa);
        map.put("mc_ad", this.macAddress);
        map.put("device_token", this.deviceToken);
        map.put("uuid", this.uuid);

        map.put("mcc", this.mcc);
        map.put("mnc", this.mnc);
        map.put("pvd_nm", this.providerName);
        map.put("cp_tp", this.carrierType);
        map.put("cp_fq", this.carrierFreq);
        map.put("cp_ct", this.carrierCount);
        map.put("cp_us", this.carrierUsage);

        map.put("tt_mem", this.totalMemory);
        map.put("fr_mem", this.freeMemory);
        map.put("tt_st", this.totalStorage);
        map.put("fr_st", this.freeStorage);
        // Holds 1 or 0 as produced by setBootCheck.
        map.put("bt_ck", this.bootCheck);

        map.put("d_n", this.deviceName);
        map.put("bundle_id", this.bundleId);
        // Coordinates are kept as Double and written with String.valueOf, so 0.0 defaults are sent
        // along with real positions.
        map.put("latitude", this.latitude);
        map.put("longitude", this.longitude);

        return map;
    }
}

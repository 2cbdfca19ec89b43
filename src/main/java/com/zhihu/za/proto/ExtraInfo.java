/*
 * Defines a protobuf message on the Wire runtime with thirty-seven optional fields under tags 1 to
 * 37: module (tag 6) is a repeated list of messages, three fields are strings, and every other
 * field holds a single message. An instance comes from one of three places. The Builder's build()
 * stores an unmodifiable copy of the module list. The no-arg constructor can be filled through
 * lazy accessors that create a missing sub-message on first call. ProtoAdapter_ExtraInfo.decode
 * feeds a Builder tag by tag. The adapter's encodedSize and encode walk the same fields in tag
 * order and then append unknown fields, and redact rebuilds the message through newBuilder. equals
 * and hashCode cover every field plus unknown fields, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.zhihu.za.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends Wire's Message with itself and its Builder as type parameters, which ties newBuilder()
 * and Builder.build() together. The fields are public and not final, so code can assign them after
 * construction, and the lazy accessors depend on that.
 */
public final class ExtraInfo extends Message<ExtraInfo, ExtraInfo.Builder> {
    /**
     * None of the three DEFAULT_ string constants is assigned by the constructors, decode or the
     * accessors here. An unset string field therefore stays null, and encode skips it.
     */
    public static final String DEFAULT_APPLIST_STRING = "";
    public static final String DEFAULT_ATTACHED_INFO_BYTES = "";
    public static final String DEFAULT_LOCATION_STRING = "";
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<ExtraInfo> ADAPTER = new ProtoAdapter_ExtraInfo();
    /**
     * 设备信息
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.DeviceInfo#ADAPTER"
    )
    public DeviceInfo device;
    /**
     * 账户信息
     */
    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.AccountInfo#ADAPTER"
    )
    public AccountInfo account;
    /**
     * 内容信息
     */
    @WireField(
            tag = 3,
            adapter = "com.zhihu.za.proto.ContentInfo#ADAPTER"
    )
    public ContentInfo content;
    /**
     * 搜索信息
     */
    @WireField(
            tag = 4,
            adapter = "com.zhihu.za.proto.SearchInfo#ADAPTER"
    )
    public SearchInfo search;
    /**
     * 状态信息
     */
    @WireField(
            tag = 5,
            adapter = "com.zhihu.za.proto.StatusInfo#ADAPTER"
    )
    public StatusInfo status;
    /**
     * 模块信息
     */
    @WireField(
            tag = 6,
            adapter = "com.zhihu.za.proto.ModuleInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<ModuleInfo> module;
    /**
     * 链接信息
     */
    @WireField(
            tag = 7,
            adapter = "com.zhihu.za.proto.UrlInfo#ADAPTER"
    )
    public UrlInfo link;
    /**
     * 验证码信息
     */
    @WireField(
            tag = 8,
            adapter = "com.zhihu.za.proto.CaptchaInfo#ADAPTER"
    )
    public CaptchaInfo captcha;
    /**
     * 通知信息
     */
    @WireField(
            tag = 9,
            adapter = "com.zhihu.za.proto.NotificationInfo#ADAPTER"
    )
    public NotificationInfo notification;
    /**
     * 支付信息
     */
    @WireField(
            tag = 10,
            adapter = "com.zhihu.za.proto.PaymentInfo#ADAPTER"
    )
    public PaymentInfo payment;
    /**
     * 错误信息
     */
    @WireField(
            tag = 11,
            adapter = "com.zhihu.za.proto.ZaErrorInfo#ADAPTER"
    )
    public ZaErrorInfo za_error_info;
    /**
     * 按钮信息
     */
    @WireField(
            tag = 12,
            adapter = "com.zhihu.za.proto.ButtonInfo#ADAPTER"
    )
    public ButtonInfo button;
    /**
     * 分享信息
     */
    @WireField(
            tag = 13,
            adapter = "com.zhihu.za.proto.ShareInfo#ADAPTER"
    )
    public ShareInfo share;
    /**
     * 实验信息
     */
    @WireField(
            tag = 14,
            adapter = "com.zhihu.za.proto.ExperimentInfo#ADAPTER"
    )
    @Deprecated
    public ExperimentInfo experiment;
    /**
     * 垂直类
     */
    @WireField(
            tag = 15,
            adapter = "com.zhihu.za.proto.VerticalInfo#ADAPTER"
    )
    public VerticalInfo vertical;
    /**
     * 播放信息
     */
    @WireField(
            tag = 16,
            adapter = "com.zhihu.za.proto.PlayInfo#ADAPTER"
    )
    public PlayInfo play;
    /**
     * TaskID
     */
    @WireField(
            tag = 17,
            adapter = "com.zhihu.za.proto.TaskIDInfo#ADAPTER"
    )
    public TaskIDInfo task_id;
    /**
     * 举报信息
     */
    @WireField(
            tag = 18,
            adapter = "com.zhihu.za.proto.ReportInfo#ADAPTER"
    )
    public ReportInfo report;
    /**
     * 请求信息
     */
    @WireField(
            tag = 19,
            adapter = "com.zhihu.za.proto.RequestInfo#ADAPTER"
    )
    public RequestInfo request;
    /**
     * 监控信息
     */
    @WireField(
            tag = 20,
            adapter = "com.zhihu.za.proto.MonitorInfo#ADAPTER"
    )
    public MonitorInfo monitor;
    /**
     * UTM 基本信息
     */
    @WireField(
            tag = 21,
            adapter = "com.zhihu.za.proto.UTMInfo#ADAPTER"
    )
    public UTMInfo utm;
    /**
     * 阅读信息
     */
    @WireField(
            tag = 22,
            adapter = "com.zhihu.za.proto.ReadInfo#ADAPTER"
    )
    public ReadInfo read;
    /**
     * 附加信息
     */
    @WireField(
            tag = 23,
            adapter = "com.zhihu.za.proto.AttachedInfo#ADAPTER"
    )
    public AttachedInfo attached_info;
    /**
     * 附加信息，字符串类型
     */
    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String attached_info_bytes;
    /**
     * 消息信息
     */
    @WireField(
            tag = 25,
            adapter = "com.zhihu.za.proto.MessageInfo#ADAPTER"
    )
    public MessageInfo message;
    /**
     * 个性化推送日志
     */
    @WireField(
            tag = 26,
            adapter = "com.zhihu.za.proto.PersonalizedPushLog#ADAPTER"
    )
    public PersonalizedPushLog personalized_push_log;
    /**
     * 二维码信息
     */
    @WireField(
            tag = 27,
            adapter = "com.zhihu.za.proto.QRCodeInfo#ADAPTER"
    )
    public QRCodeInfo qrcode;
    /**
     * 应用列表信息
     */
    @WireField(
            tag = 28,
            adapter = "com.zhihu.za.proto.AppListInfo#ADAPTER"
    )
    public AppListInfo app_list;
    /**
     * 打赏信息
     */
    @WireField(
            tag = 29,
            adapter = "com.zhihu.za.proto.RewardInfo#ADAPTER"
    )
    public RewardInfo reward;
    /**
     * gif图片信息
     */
    @WireField(
            tag = 30,
            adapter = "com.zhihu.za.proto.GifInfo#ADAPTER"
    )
    public GifInfo gif;
    /**
     * 图片信息
     */
    @WireField(
            tag = 31,
            adapter = "com.zhihu.za.proto.ImageInfo#ADAPTER"
    )
    public ImageInfo image;
    /**
     * 问题信息
     */
    @WireField(
            tag = 32,
            adapter = "com.zhihu.za.proto.QuestionInfo#ADAPTER"
    )
    public QuestionInfo question;
    /**
     * 地理位置信息
     */
    @WireField(
            tag = 33,
            adapter = "com.zhihu.za.proto.LocationInfo#ADAPTER"
    )
    public LocationInfo location;
    /**
     * 地址字符串
     */
    @WireField(
            tag = 34,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String location_string;
    /**
     * 应用列表字符串
     */
    @WireField(
            tag = 35,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String applist_string;
    /**
     * 页面信息
     */
    @WireField(
            tag = 36,
            adapter = "com.zhihu.za.proto.PageInfo#ADAPTER"
    )
    public PageInfo page;
    /**
     * HTTP DNS信息
     */
    @WireField(
            tag = 37,
            adapter = "com.zhihu.za.proto.HttpDnsInfo#ADAPTER"
    )
    public HttpDnsInfo http_dns;

    /**
     * Copies each field from the builder by reference, so the message and the builder share the
     * same sub-message objects. module is the exception and goes through Internal.immutableCopyOf.
     * unknownFields is the ByteString that Builder.build() assembles from addUnknownField calls or
     * from newBuilder.
     */
    public ExtraInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.device = builder.device;
        this.account = builder.account;
        this.content = builder.content;
        this.search = builder.search;
        this.status = builder.status;
        // immutableCopyOf gives this message an unmodifiable list. module(int) on a built instance
        // therefore never adds to this list in place; when it needs more entries, it replaces the
        // list with a fresh ArrayList.
        this.module = Internal.immutableCopyOf("module", builder.module);
        this.link = builder.link;
        this.captcha = builder.captcha;
        this.notification = builder.notification;
        this.payment = builder.payment;
        this.za_error_info = builder.za_error_info;
        this.button = builder.button;
        this.share = builder.share;
        this.experiment = builder.experiment;
        this.vertical = builder.vertical;
        this.play = builder.play;
        this.task_id = builder.task_id;
        this.report = builder.report;
        this.request = builder.request;
        this.monitor = builder.monitor;
        this.utm = builder.utm;
        this.read = builder.read;
        this.attached_info = builder.attached_info;
        this.attached_info_bytes = builder.attached_info_bytes;
        this.message = builder.message;
        this.personalized_push_log = builder.personalized_push_log;
        this.qrcode = builder.qrcode;
        this.app_list = builder.app_list;
        this.reward = builder.reward;
        this.gif = builder.gif;
        this.image = builder.image;
        this.question = builder.question;
        this.location = builder.location;
        this.location_string = builder.location_string;
        this.applist_string = builder.applist_string;
        this.page = builder.page;
        this.http_dns = builder.http_dns;
    }

    /**
     * Leaves every field null except module, which starts empty so an instance made here encodes,
     * with no unknown fields. An instance made here is
     * filled through the lazy accessors below or by direct assignment to the public fields.
     */
    public ExtraInfo() {
        super(ADAPTER, ByteString.EMPTY);
        // This is a plain mutable ArrayList, unlike the unmodifiable list the other constructor
        // stores. equals, hashCode, toString and the adapter all call methods on module without a
        // null check, so a null here would make them throw.
        this.module = new ArrayList<>();
    }

    /**
     * Lazy accessor: the first call stores a new DeviceInfo in the field, and later calls return
     * that same object so callers fill it in place. Even if the result is never touched, the field
     * is now non-null, so tag 1 appears in encode output and in toString and takes part in equals.
     */
    public DeviceInfo device() {
        if (device == null) {
            device = new DeviceInfo();
        }
        return device;
    }

    /**
     * Same create-on-first-call pattern as device(). It returns the stored object, not a copy, so
     * values set on the result show up at once in this message's equals and encoded form.
     */
    public AccountInfo account() {
        if (account == null) {
            account = new AccountInfo();
        }
        return account;
    }

    public ContentInfo content() {
        if (content == null) {
            content = new ContentInfo();
        }
        return content;
    }

    public SearchInfo search() {
        if (search == null) {
            search = new SearchInfo();
        }
        return search;
    }

    /**
     * As with every accessor here, calling it just to read a value still leaves a new StatusInfo
     * stored when the field was null. Read the public field directly instead when an unset field
     * must stay null.
     */
    public StatusInfo status() {
        if (status == null) {
            status = new StatusInfo();
        }
        return status;
    }

    /**
     * Returns the ModuleInfo at index subScript, growing the list with new empty ModuleInfo
     * entries so the index always exists. Example: with 2 entries, module(4) copies them into a
     * new list, appends 3 new entries at indices 2, 3 and 4, stores that list and returns index 4.
     * module(1) on the original list returns index 1 and allocates nothing.
     */
    public ModuleInfo module(int subScript) {
        int min;
        // module is null only if code assigned null to the public field, since both constructors
        // set it. This branch builds a list of subScript + 1 new entries: subScript 2 gives three,
        // then returns the last.
        if (module == null) {
            module = new ArrayList<ModuleInfo>(min = subScript + 1);
            for (int i = 0; i < min; i++) {
                module.add(i, new ModuleInfo());
            }
            return module.get(subScript);
        }
        // Index already present: returns the existing element and leaves the list as it is.
        if (module.size() >= subScript + 1) {
            return module.get(subScript);
        } else if (module.size() < subScript + 1) {
            // Copies into a new ArrayList instead of appending to module, because module may be
            // the unmodifiable list set by the builder constructor, where add would throw. The new
            // list's capacity already fits subScript + 1 entries.
            List<ModuleInfo> list = new ArrayList<ModuleInfo>(subScript + 1);
            for (int i = 0; i < module.size(); i++) {
                list.add(i, module.get(i));
            }
            module = list;
            // pad with new entries up to the requested index
            while (module.size() <= subScript) {
                module.add(new ModuleInfo());
            }
            return module.get(subScript);
        } else {
            return null;
        }
    }

    /**
     * Like the other accessors it hands back the live object. Only message-typed fields have
     * accessors; the three string fields attached_info_bytes, location_string and applist_string
     * are read and assigned through the public fields.
     */
    public UrlInfo link() {
        if (link == null) {
            link = new UrlInfo();
        }
        return link;
    }

    public CaptchaInfo captcha() {
        if (captcha == null) {
            captcha = new CaptchaInfo();
        }
        return captcha;
    }

    public NotificationInfo notification() {
        if (notification == null) {
            notification = new NotificationInfo();
        }
        return notification;
    }

    public PaymentInfo payment() {
        if (payment == null) {
            payment = new PaymentInfo();
        }
        return payment;
    }

    /**
     * Fills the field at tag 11. The accessor keeps the field's underscore name, as do task_id,
     * attached_info, personalized_push_log, app_list and http_dns.
     */
    public ZaErrorInfo za_error_info() {
        if (za_error_info == null) {
            za_error_info = new ZaErrorInfo();
        }
        return za_error_info;
    }

    public ButtonInfo button() {
        if (button == null) {
            button = new ButtonInfo();
        }
        return button;
    }

    public ShareInfo share() {
        if (share == null) {
            share = new ShareInfo();
        }
        return share;
    }

    public ExperimentInfo experiment() {
        if (experiment == null) {
            experiment = new ExperimentInfo();
        }
        return experiment;
    }

    public VerticalInfo vertical() {
        if (vertical == null) {
            vertical = new VerticalInfo();
        }
        return vertical;
    }

    public PlayInfo play() {
        if (play == null) {
            play = new PlayInfo();
        }
        return play;
    }

    public TaskIDInfo task_id() {
        if (task_id == null) {
            task_id = new TaskIDInfo();
        }
        return task_id;
    }

    public ReportInfo report() {
        if (report == null) {
            report = new ReportInfo();
        }
        return report;
    }

    public RequestInfo request() {
        if (request == null) {
            request = new RequestInfo();
        }
        return request;
    }

    public MonitorInfo monitor() {
        if (monitor == null) {
            monitor = new MonitorInfo();
        }
        return monitor;
    }

    public UTMInfo utm() {
        if (utm == null) {
            utm = new UTMInfo();
        }
        return utm;
    }

    public ReadInfo read() {
        if (read == null) {
            read = new ReadInfo();
        }
        return read;
    }

    /**
     * Touches only the message field at tag 23. The string field attached_info_bytes at tag 24 is
     * separate, and both can be set and encoded together.
     */
    public AttachedInfo attached_info() {
        if (attached_info == null) {
            attached_info = new AttachedInfo();
        }
        return attached_info;
    }

    public MessageInfo message() {
        if (message == null) {
            message = new MessageInfo();
        }
        return message;
    }

    public PersonalizedPushLog personalized_push_log() {
        if (personalized_push_log == null) {
            personalized_push_log = new PersonalizedPushLog();
        }
        return personalized_push_log;
    }

    public QRCodeInfo qrcode() {
        if (qrcode == null) {
            qrcode = new QRCodeInfo();
        }
        return qrcode;
    }

    /**
     * Sets up the AppListInfo message at tag 28 only. The string applist_string at tag 35 is an
     * independent field that this accessor leaves alone.
     */
    public AppListInfo app_list() {
        if (app_list == null) {
            app_list = new AppListInfo();
        }
        return app_list;
    }

    public RewardInfo reward() {
        if (reward == null) {
            reward = new RewardInfo();
        }
        return reward;
    }

    public GifInfo gif() {
        if (gif == null) {
            gif = new GifInfo();
        }
        return gif;
    }

    public ImageInfo image() {
        if (image == null) {
            image = new ImageInfo();
        }
        return image;
    }

    public QuestionInfo question() {
        if (question == null) {
            question = new QuestionInfo();
        }
        return question;
    }

    /**
     * Fills the LocationInfo field at tag 33 only. The string location_string at tag 34 is a
     * separate field that stays unchanged.
     */
    public LocationInfo location() {
        if (location == null) {
            location = new LocationInfo();
        }
        return location;
    }

    public PageInfo page() {
        if (page == null) {
            page = new PageInfo();
        }
        return page;
    }

    /**
     * Last of the accessors. Adding a message field at a new tag means adding an accessor here and
     * matching entries in the constructor, newBuilder, equals, hashCode, toString, the Builder,
     * encodedSize, encode, decode and redact.
     */
    public HttpDnsInfo http_dns() {
        if (http_dns == null) {
            http_dns = new HttpDnsInfo();
        }
        return http_dns;
    }

    /**
     * Copies each field into a new Builder by reference, so builder and message share sub-message
     * objects. Only module is copied as a list, and unknown fields are carried over, so build() on
     * an unchanged builder gives a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.device = device;
        builder.account = account;
        builder.content = content;
        builder.search = search;
        builder.status = status;
        // copyOf gives the builder its own mutable list, so adding to builder.module or redacting
        // its elements does not alter this message's list.
        builder.module = Internal.copyOf("module", module);
        builder.link = link;
        builder.captcha = captcha;
        builder.notification = notification;
        builder.payment = payment;
        builder.za_error_info = za_error_info;
        builder.button = button;
        builder.share = share;
        builder.experiment = experiment;
        builder.vertical = vertical;
        builder.play = play;
        builder.task_id = task_id;
        builder.report = report;
        builder.request = request;
        builder.monitor = monitor;
        builder.utm = utm;
        builder.read = read;
        builder.attached_info = attached_info;
        builder.attached_info_bytes = attached_info_bytes;
        builder.message = message;
        builder.personalized_push_log = personalized_push_log;
        builder.qrcode = qrcode;
        builder.app_list = app_list;
        builder.reward = reward;
        builder.gif = gif;
        builder.image = image;
        builder.question = question;
        builder.location = location;
        builder.location_string = location_string;
        builder.applist_string = applist_string;
        builder.page = page;
        builder.http_dns = http_dns;
        // Without this line, unknown tags kept from decode would be lost on a newBuilder().build()
        // round trip.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut. Otherwise each field pair is compared with Internal.equals, where
        // two nulls count as equal. module uses List.equals, so element order and count both
        // matter.
        if (other == this) return true;
        if (!(other instanceof ExtraInfo)) return false;
        ExtraInfo o = (ExtraInfo) other;
        // Unknown fields take part in the comparison. Two decoded messages with the same known
        // fields but different unrecognised tags are therefore not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(device, o.device)
                && Internal.equals(account, o.account)
                && Internal.equals(content, o.content)
                && Internal.equals(search, o.search)
                && Internal.equals(status, o.status)
                && module.equals(o.module)
                && Internal.equals(link, o.link)
                && Internal.equals(captcha, o.captcha)
                && Internal.equals(notification, o.notification)
                && Internal.equals(payment, o.payment)
                && Internal.equals(za_error_info, o.za_error_info)
                && Internal.equals(button, o.button)
                && Internal.equals(share, o.share)
                && Internal.equals(experiment, o.experiment)
                && Internal.equals(vertical, o.vertical)
                && Internal.equals(play, o.play)
                && Internal.equals(task_id, o.task_id)
                && Internal.equals(report, o.report)
                && Internal.equals(request, o.request)
                && Internal.equals(monitor, o.monitor)
                && Internal.equals(utm, o.utm)
                && Internal.equals(read, o.read)
                && Internal.equals(attached_info, o.attached_info)
                && Internal.equals(attached_info_bytes, o.attached_info_bytes)
                && Internal.equals(message, o.message)
                && Internal.equals(personalized_push_log, o.personalized_push_log)
                && Internal.equals(qrcode, o.qrcode)
                && Internal.equals(app_list, o.app_list)
                && Internal.equals(reward, o.reward)
                && Internal.equals(gif, o.gif)
                && Internal.equals(image, o.image)
                && Internal.equals(question, o.question)
                && Internal.equals(location, o.location)
                && Internal.equals(location_string, o.location_string)
                && Internal.equals(applist_string, o.applist_string)
                && Internal.equals(page, o.page)
                && Internal.equals(http_dns, o.http_dns);
    }

    @Override
    public int hashCode() {
        // Reads the value cached in the inherited hashCode field, where 0 means not yet computed.
        // A message whose hash truly comes out as 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            // Starts from the unknown fields' hash, then folds in each field in tag order as
            // result * 37 + fieldHash, with null counting 0 and int overflow wrapping. Example:
            // with unknown-field hash h and all fields null except an empty module, the running
            // value goes h*37, then h*37*37, and so on. At the module step the empty list adds its
            // hash of 1.
            result = unknownFields().hashCode();
            result = result * 37 + (device != null ? device.hashCode() : 0);
            result = result * 37 + (account != null ? account.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (search != null ? search.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + module.hashCode();
            result = result * 37 + (link != null ? link.hashCode() : 0);
            result = result * 37 + (captcha != null ? captcha.hashCode() : 0);
            result = result * 37 + (notification != null ? notification.hashCode() : 0);
            result = result * 37 + (payment != null ? payment.hashCode() : 0);
            result = result * 37 + (za_error_info != null ? za_error_info.hashCode() : 0);
            result = result * 37 + (button != null ? button.hashCode() : 0);
            result = result * 37 + (share != null ? share.hashCode() : 0);
            result = result * 37 + (experiment != null ? experiment.hashCode() : 0);
            result = result * 37 + (vertical != null ? vertical.hashCode() : 0);
            result = result * 37 + (play != null ? play.hashCode() : 0);
            result = result * 37 + (task_id != null ? task_id.hashCode() : 0);
            result = result * 37 + (report != null ? report.hashCode() : 0);
            result = result * 37 + (request != null ? request.hashCode() : 0);
            result = result * 37 + (monitor != null ? monitor.hashCode() : 0);
            result = result * 37 + (utm != null ? utm.hashCode() : 0);
            result = result * 37 + (read != null ? read.hashCode() : 0);
            result = result * 37 + (attached_info != null ? attached_info.hashCode() : 0);
            result = result * 37 + (attached_info_bytes != null ? attached_info_bytes.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (personalized_push_log != null ? personalized_push_log.hashCode() : 0);
            result = result * 37 + (qrcode != null ? qrcode.hashCode() : 0);
            result = result * 37 + (app_list != null ? app_list.hashCode() : 0);
            result = result * 37 + (reward != null ? reward.hashCode() : 0);
            result = result * 37 + (gif != null ? gif.hashCode() : 0);
            result = result * 37 + (image != null ? image.hashCode() : 0);
            result = result * 37 + (question != null ? question.hashCode() : 0);
            result = result * 37 + (location != null ? location.hashCode() : 0);
            result = result * 37 + (location_string != null ? location_string.hashCode() : 0);
            result = result * 37 + (applist_string != null ? applist_string.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (http_dns != null ? http_dns.hashCode() : 0);
            // Stores the result so later calls return it without reading the fields again.
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Appends ", name=value" for each non-null field, and for module only when it is
        // non-empty, so unset fields are omitted. String fields are printed as they are, without
        // quotes.
        StringBuilder builder = new StringBuilder();
        if (device != null) builder.append(", device=").append(device);
        if (account != null) builder.append(", account=").append(account);
        if (content != null) builder.append(", content=").append(content);
        if (search != null) builder.append(", search=").append(search);
        if (status != null) builder.append(", status=").append(status);
        if (!module.isEmpty()) builder.append(", module=").append(module);
        if (link != null) builder.append(", link=").append(link);
        if (captcha != null) builder.append(", captcha=").append(captcha);
        if (notification != null) builder.append(", notification=").append(notification);
        if (payment != null) builder.append(", payment=").append(payment);
        if (za_error_info != null) builder.append(", za_error_info=").append(za_error_info);
        if (button != null) builder.append(", button=").append(button);
        if (share != null) builder.append(", share=").append(share);
        if (experiment != null) builder.append(", experiment=").append(experiment);
        if (vertical != null) builder.append(", vertical=").append(vertical);
        if (play != null) builder.append(", play=").append(play);
        if (task_id != null) builder.append(", task_id=").append(task_id);
        if (report != null) builder.append(", report=").append(report);
        if (request != null) builder.append(", request=").append(request);
        if (monitor != null) builder.append(", monitor=").append(monitor);
        if (utm != null) builder.append(", utm=").append(utm);
        if (read != null) builder.append(", read=").append(read);
        if (attached_info != null) builder.append(", attached_info=").append(attached_info);
        if (attached_info_bytes != null) builder.append(", attached_info_bytes=").append(attached_info_bytes);
        if (message != null) builder.append(", message=").append(message);
        if (personalized_push_log != null) builder.append(", personalized_push_log=").append(personalized_push_log);
        if (qrcode != null) builder.append(", qrcode=").append(qrcode);
        if (app_list != null) builder.append(", app_list=").append(app_list);
        if (reward != null) builder.append(", reward=").append(reward);
        if (gif != null) builder.append(", gif=").append(gif);
        if (image != null) builder.append(", image=").append(image);
        if (question != null) builder.append(", question=").append(question);
        if (location != null) builder.append(", location=").append(location);
        if (location_string != null) builder.append(", location_string=").append(location_string);
        if (applist_string != null) builder.append(", applist_string=").append(applist_string);
        if (page != null) builder.append(", page=").append(page);
        if (http_dns != null) builder.append(", http_dns=").append(http_dns);
        // Swaps the leading ", " for "ExtraInfo{" and closes with "}". Example: with only device
        // set, ", device=D" becomes "ExtraInfo{device=D}". With nothing set the buffer is empty;
        // replace clamps its end to length 0, and the result is "ExtraInfo{}".
        return builder.replace(0, 2, "ExtraInfo{").append('}').toString();
    }

    /**
     * Mutable holder used by callers, by newBuilder and by decode. Its public fields mirror the
     * message's, and each setter stores its argument and returns this for chaining. Only
     * module(List) checks its input before build().
     */
    public static final class Builder extends Message.Builder<ExtraInfo, Builder> {
        public DeviceInfo device;
        public AccountInfo account;
        public ContentInfo content;
        public SearchInfo search;
        public StatusInfo status;
        public List<ModuleInfo> module;
        public UrlInfo link;
        public CaptchaInfo captcha;
        public NotificationInfo notification;
        public PaymentInfo payment;
        public ZaErrorInfo za_error_info;
        public ButtonInfo button;
        public ShareInfo share;
        public ExperimentInfo experiment;
        public VerticalInfo vertical;
        public PlayInfo play;
        public TaskIDInfo task_id;
        public ReportInfo report;
        public RequestInfo request;
        public MonitorInfo monitor;
        public UTMInfo utm;
        public ReadInfo read;
        public AttachedInfo attached_info;
        public String attached_info_bytes;
        public MessageInfo message;
        public PersonalizedPushLog personalized_push_log;
        public QRCodeInfo qrcode;
        public AppListInfo app_list;
        public RewardInfo reward;
        public GifInfo gif;
        public ImageInfo image;
        public QuestionInfo question;
        public LocationInfo location;
        public String location_string;
        public String applist_string;
        public PageInfo page;
        public HttpDnsInfo http_dns;

        /**
         * Starts module as a mutable list. decode can then call builder.module.add for each tag-6
         * record, and build() gets a list even when no module was set.
         */
        public Builder() {
            module = Internal.newMutableList();
        }

        public Builder device(DeviceInfo device) {
            this.device = device;
            return this;
        }

        public Builder account(AccountInfo account) {
            this.account = account;
            return this;
        }

        public Builder content(ContentInfo content) {
            this.content = content;
            return this;
        }

        public Builder search(SearchInfo search) {
            this.search = search;
            return this;
        }

        public Builder status(StatusInfo status) {
            this.status = status;
            return this;
        }

        /**
         * checkElementsNotNull rejects a list holding a null element. The list is then stored by
         * reference, so the caller's later edits show up until build() takes its own unmodifiable
         * copy.
         */
        public Builder module(List<ModuleInfo> module) {
            Internal.checkElementsNotNull(module);
            this.module = module;
            return this;
        }

        public Builder link(UrlInfo link) {
            this.link = link;
            return this;
        }

        public Builder captcha(CaptchaInfo captcha) {
            this.captcha = captcha;
            return this;
        }

        public Builder notification(NotificationInfo notification) {
            this.notification = notification;
            return this;
        }

        public Builder payment(PaymentInfo payment) {
            this.payment = payment;
            return this;
        }

        public Builder za_error_info(ZaErrorInfo za_error_info) {
            this.za_error_info = za_error_info;
            return this;
        }

        public Builder button(ButtonInfo button) {
            this.button = button;
            return this;
        }

        public Builder share(ShareInfo share) {
            this.share = share;
            return this;
        }

        /**
         * Deprecated like the field it sets. decode still calls it for tag 14, so that data is
         * kept.
         */
        @Deprecated
        public Builder experiment(ExperimentInfo experiment) {
            this.experiment = experiment;
            return this;
        }

        public Builder vertical(VerticalInfo vertical) {
            this.vertical = vertical;
            return this;
        }

        public Builder play(PlayInfo play) {
            this.play = play;
            return this;
        }

        public Builder task_id(TaskIDInfo task_id) {
            this.task_id = task_id;
            return this;
        }

        public Builder report(ReportInfo report) {
            this.report = report;
            return this;
        }

        public Builder request(RequestInfo request) {
            this.request = request;
            return this;
        }

        public Builder monitor(MonitorInfo monitor) {
            this.monitor = monitor;
            return this;
        }

        public Builder utm(UTMInfo utm) {
            this.utm = utm;
            return this;
        }

        public Builder read(ReadInfo read) {
            this.read = read;
            return this;
        }

        public Builder attached_info(AttachedInfo attached_info) {
            this.attached_info = attached_info;
            return this;
        }

        /**
         * Stores the string as given. Passing null unsets tag 24, so encode and toString leave it
         * out.
         */
        public Builder attached_info_bytes(String attached_info_bytes) {
            this.attached_info_bytes = attached_info_bytes;
            return this;
        }

        public Builder message(MessageInfo message) {
            this.message = message;
            return this;
        }

        public Builder personalized_push_log(PersonalizedPushLog personalized_push_log) {
            this.personalized_push_log = personalized_push_log;
            return this;
        }

        public Builder qrcode(QRCodeInfo qrcode) {
            this.qrcode = qrcode;
            return this;
        }

        public Builder app_list(AppListInfo app_list) {
            this.app_list = app_list;
            return this;
        }

        public Builder reward(RewardInfo reward) {
            this.reward = reward;
            return this;
        }

        public Builder gif(GifInfo gif) {
            this.gif = gif;
            return this;
        }

        public Builder image(ImageInfo image) {
            this.image = image;
            return this;
        }

        public Builder question(QuestionInfo question) {
            this.question = question;
            return this;
        }

        public Builder location(LocationInfo location) {
            this.location = location;
            return this;
        }

        /**
         * location_string has no accessor in the message, so this setter, or assigning the public
         * field, is how it gets filled.
         */
        public Builder location_string(String location_string) {
            this.location_string = location_string;
            return this;
        }

        public Builder applist_string(String applist_string) {
            this.applist_string = applist_string;
            return this;
        }

        public Builder page(PageInfo page) {
            this.page = page;
            return this;
        }

        public Builder http_dns(HttpDnsInfo http_dns) {
            this.http_dns = http_dns;
            return this;
        }

        @Override
        public ExtraInfo build() {
            // Passes this builder to the message constructor. buildUnknownFields turns the fields
            // added through addUnknownField, or carried in by newBuilder, into the message's
            // unknown-field bytes.
            return new ExtraInfo(this, super.buildUnknownFields());
        }
    }

    /**
     * Reads and writes ExtraInfo in protobuf wire format. encodedSize and encode must list the
     * same fields with the same tags, because for a nested message Wire writes the length prefix
     * from encodedSize before calling encode.
     */
    private static final class ProtoAdapter_ExtraInfo extends ProtoAdapter<ExtraInfo> {
        public ProtoAdapter_ExtraInfo() {
            // LENGTH_DELIMITED means a message that embeds ExtraInfo writes it as a tag, a byte
            // length and then these bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ExtraInfo.class);
        }

        @Override
        public int encodedSize(ExtraInfo value) {
            // Sums each field's size including its tag, with a null field adding 0. The repeated
            // module adds one tagged, length-prefixed record per element. Unknown-field bytes are
            // counted at their raw size.
            return DeviceInfo.ADAPTER.encodedSizeWithTag(1, value.device)
                    + AccountInfo.ADAPTER.encodedSizeWithTag(2, value.account)
                    + ContentInfo.ADAPTER.encodedSizeWithTag(3, value.content)
                    + SearchInfo.ADAPTER.encodedSizeWithTag(4, value.search)
                    + StatusInfo.ADAPTER.encodedSizeWithTag(5, value.status)
                    + ModuleInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.module)
                    + UrlInfo.ADAPTER.encodedSizeWithTag(7, value.link)
                    + CaptchaInfo.ADAPTER.encodedSizeWithTag(8, value.captcha)
                    + NotificationInfo.ADAPTER.encodedSizeWithTag(9, value.notification)
                    + PaymentInfo.ADAPTER.encodedSizeWithTag(10, value.payment)
                    + ZaErrorInfo.ADAPTER.encodedSizeWithTag(11, value.za_error_info)
                    + ButtonInfo.ADAPTER.encodedSizeWithTag(12, value.button)
                    + ShareInfo.ADAPTER.encodedSizeWithTag(13, value.share)
                    + ExperimentInfo.ADAPTER.encodedSizeWithTag(14, value.experiment)
                    + VerticalInfo.ADAPTER.encodedSizeWithTag(15, value.vertical)
                    + PlayInfo.ADAPTER.encodedSizeWithTag(16, value.play)
                    + TaskIDInfo.ADAPTER.encodedSizeWithTag(17, value.task_id)
                    + ReportInfo.ADAPTER.encodedSizeWithTag(18, value.report)
                    + RequestInfo.ADAPTER.encodedSizeWithTag(19, value.request)
                    + MonitorInfo.ADAPTER.encodedSizeWithTag(20, value.monitor)
                    + UTMInfo.ADAPTER.encodedSizeWithTag(21, value.utm)
                    + ReadInfo.ADAPTER.encodedSizeWithTag(22, value.read)
                    + AttachedInfo.ADAPTER.encodedSizeWithTag(23, value.attached_info)
                    + ProtoAdapter.STRING.encodedSizeWithTag(24, value.attached_info_bytes)
                    + MessageInfo.ADAPTER.encodedSizeWithTag(25, value.message)
                    + PersonalizedPushLog.ADAPTER.encodedSizeWithTag(26, value.personalized_push_log)
                    + QRCodeInfo.ADAPTER.encodedSizeWithTag(27, value.qrcode)
                    + AppListInfo.ADAPTER.encodedSizeWithTag(28, value.app_list)
                    + RewardInfo.ADAPTER.encodedSizeWithTag(29, value.reward)
                    + GifInfo.ADAPTER.encodedSizeWithTag(30, value.gif)
                    + ImageInfo.ADAPTER.encodedSizeWithTag(31, value.image)
                    + QuestionInfo.ADAPTER.encodedSizeWithTag(32, value.question)
                    + LocationInfo.ADAPTER.encodedSizeWithTag(33, value.location)
                    + ProtoAdapter.STRING.encodedSizeWithTag(34, value.location_string)
                    + ProtoAdapter.STRING.encodedSizeWithTag(35, value.applist_string)
                    + PageInfo.ADAPTER.encodedSizeWithTag(36, value.page)
                    + HttpDnsInfo.ADAPTER.encodedSizeWithTag(37, value.http_dns)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ExtraInfo value) throws IOException {
            // Writes fields in ascending tag order and skips nulls, so an all-null message with an
            // empty module encodes to just its unknown-field bytes.
            DeviceInfo.ADAPTER.encodeWithTag(writer, 1, value.device);
            AccountInfo.ADAPTER.encodeWithTag(writer, 2, value.account);
            ContentInfo.ADAPTER.encodeWithTag(writer, 3, value.content);
            SearchInfo.ADAPTER.encodeWithTag(writer, 4, value.search);
            StatusInfo.ADAPTER.encodeWithTag(writer, 5, value.status);
            // asRepeated writes each ModuleInfo as its own tag-6 record. Message elements are
            // never packed into one block.
            ModuleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.module);
            UrlInfo.ADAPTER.encodeWithTag(writer, 7, value.link);
            CaptchaInfo.ADAPTER.encodeWithTag(writer, 8, value.captcha);
            NotificationInfo.ADAPTER.encodeWithTag(writer, 9, value.notification);
            PaymentInfo.ADAPTER.encodeWithTag(writer, 10, value.payment);
            ZaErrorInfo.ADAPTER.encodeWithTag(writer, 11, value.za_error_info);
            ButtonInfo.ADAPTER.encodeWithTag(writer, 12, value.button);
            ShareInfo.ADAPTER.encodeWithTag(writer, 13, value.share);
            ExperimentInfo.ADAPTER.encodeWithTag(writer, 14, value.experiment);
            VerticalInfo.ADAPTER.encodeWithTag(writer, 15, value.vertical);
            PlayInfo.ADAPTER.encodeWithTag(writer, 16, value.play);
            TaskIDInfo.ADAPTER.encodeWithTag(writer, 17, value.task_id);
            ReportInfo.ADAPTER.encodeWithTag(writer, 18, value.report);
            RequestInfo.ADAPTER.encodeWithTag(writer, 19, value.request);
            MonitorInfo.ADAPTER.encodeWithTag(writer, 20, value.monitor);
            UTMInfo.ADAPTER.encodeWithTag(writer, 21, value.utm);
            ReadInfo.ADAPTER.encodeWithTag(writer, 22, value.read);
            AttachedInfo.ADAPTER.encodeWithTag(writer, 23, value.attached_info);
            ProtoAdapter.STRING.encodeWithTag(writer, 24, value.attached_info_bytes);
            MessageInfo.ADAPTER.encodeWithTag(writer, 25, value.message);
            PersonalizedPushLog.ADAPTER.encodeWithTag(writer, 26, value.personalized_push_log);
            QRCodeInfo.ADAPTER.encodeWithTag(writer, 27, value.qrcode);
            AppListInfo.ADAPTER.encodeWithTag(writer, 28, value.app_list);
            RewardInfo.ADAPTER.encodeWithTag(writer, 29, value.reward);
            GifInfo.ADAPTER.encodeWithTag(writer, 30, value.gif);
            ImageInfo.ADAPTER.encodeWithTag(writer, 31, value.image);
            QuestionInfo.ADAPTER.encodeWithTag(writer, 32, value.question);
            LocationInfo.ADAPTER.encodeWithTag(writer, 33, value.location);
            ProtoAdapter.STRING.encodeWithTag(writer, 34, value.location_string);
            ProtoAdapter.STRING.encodeWithTag(writer, 35, value.applist_string);
            PageInfo.ADAPTER.encodeWithTag(writer, 36, value.page);
            HttpDnsInfo.ADAPTER.encodeWithTag(writer, 37, value.http_dns);
            // Unknown fields go last, as the raw bytes kept from decode, so tags this class does
            // not define survive a decode and encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ExtraInfo decode(ProtoReader reader) throws IOException {
            // Decodes into a Builder. If a singular tag appears twice, the later value overwrites
            // the earlier one, while tag 6 appends each occurrence.
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage uses to check the message ended where
            // its length said. nextTag returns -1 once that length is used up.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case 1:
                        builder.device(DeviceInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.account(AccountInfo.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.content(ContentInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.search(SearchInfo.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.status(StatusInfo.ADAPTER.decode(reader));
                        break;
                    case 6:
                        // Adds to the list the Builder constructor created. Repeated tag-6 records
                        // accumulate in stream order.
                        builder.module.add(ModuleInfo.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.link(UrlInfo.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.captcha(CaptchaInfo.ADAPTER.decode(reader));
                        break;
                    case 9:
                        builder.notification(NotificationInfo.ADAPTER.decode(reader));
                        break;
                    case 10:
                        builder.payment(PaymentInfo.ADAPTER.decode(reader));
                        break;
                    case 11:
                        builder.za_error_info(ZaErrorInfo.ADAPTER.decode(reader));
                        break;
                    case 12:
                        builder.button(ButtonInfo.ADAPTER.decode(reader));
                        break;
                    case 13:
                        builder.share(ShareInfo.ADAPTER.decode(reader));
                        break;
                    case 14:
                        // The deprecated field is still read, so a value under tag 14 is not lost
                        // or moved to unknown fields.
                        builder.experiment(ExperimentInfo.ADAPTER.decode(reader));
                        break;
                    case 15:
                        builder.vertical(VerticalInfo.ADAPTER.decode(reader));
                        break;
                    case 16:
                        builder.play(PlayInfo.ADAPTER.decode(reader));
                        break;
                    case 17:
                        builder.task_id(TaskIDInfo.ADAPTER.decode(reader));
                        break;
                    case 18:
                        builder.report(ReportInfo.ADAPTER.decode(reader));
                        break;
                    case 19:
                        builder.request(RequestInfo.ADAPTER.decode(reader));
                        break;
                    case 20:
                        builder.monitor(MonitorInfo.ADAPTER.decode(reader));
                        break;
                    case 21:
                        builder.utm(UTMInfo.ADAPTER.decode(reader));
                        break;
                    case 22:
                        builder.read(ReadInfo.ADAPTER.decode(reader));
                        break;
                    case 23:
                        builder.attached_info(AttachedInfo.ADAPTER.decode(reader));
                        break;
                    case 24:
                        // Tags 24, 34 and 35 are read as UTF-8 strings by ProtoAdapter.STRING and
                        // stored without conversion.
                        builder.attached_info_bytes(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 25:
                        builder.message(MessageInfo.ADAPTER.decode(reader));
                        break;
                    case 26:
                        builder.personalized_push_log(PersonalizedPushLog.ADAPTER.decode(reader));
                        break;
                    case 27:
                        builder.qrcode(QRCodeInfo.ADAPTER.decode(reader));
                        break;
                    case 28:
                        builder.app_list(AppListInfo.ADAPTER.decode(reader));
                        break;
                    case 29:
                        builder.reward(RewardInfo.ADAPTER.decode(reader));
                        break;
                    case 30:
                        builder.gif(GifInfo.ADAPTER.decode(reader));
                        break;
                    case 31:
                        builder.image(ImageInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.question(QuestionInfo.ADAPTER.decode(reader));
                        break;
                    case 33:
                        builder.location(LocationInfo.ADAPTER.decode(reader));
                        break;
                    case 34:
                        builder.location_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 35:
                        builder.applist_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 36:
                        builder.page(PageInfo.ADAPTER.decode(reader));
                        break;
                    case 37:
                        builder.http_dns(HttpDnsInfo.ADAPTER.decode(reader));
                        break;
                    // End of this message: endMessage verifies the position against the token, and
                    // build() then makes the unmodifiable module copy.
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    default:
                        // Unknown tag: reads the value by its wire type and keeps it in the
                        // builder so encode can write it back. For example, a varint record under
                        // tag 38 is stored as a Long under tag 38.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
        }

        @Override
        public ExtraInfo redact(ExtraInfo value) {
            // Works on a builder from newBuilder, so the given message is not modified. Each
            // non-null sub-message is replaced by what its own adapter's redact returns.
            Builder builder = value.newBuilder();
            if (builder.device != null) builder.device = DeviceInfo.ADAPTER.redact(builder.device);
            if (builder.account != null) builder.account = AccountInfo.ADAPTER.redact(builder.account);
            if (builder.content != null) builder.content = ContentInfo.ADAPTER.redact(builder.content);
            if (builder.search != null) builder.search = SearchInfo.ADAPTER.redact(builder.search);
            if (builder.status != null) builder.status = StatusInfo.ADAPTER.redact(builder.status);
            // Replaces each module element with its redacted form inside the builder's list, which
            // newBuilder made separate from the original message's list.
            Internal.redactElements(builder.module, ModuleInfo.ADAPTER);
            if (builder.link != null) builder.link = UrlInfo.ADAPTER.redact(builder.link);
            if (builder.captcha != null) builder.captcha = CaptchaInfo.ADAPTER.redact(builder.captcha);
            if (builder.notification != null) builder.notification = NotificationInfo.ADAPTER.redact(builder.notification);
            if (builder.payment != null) builder.payment = PaymentInfo.ADAPTER.redact(builder.payment);
            if (builder.za_error_info != null) builder.za_error_info = ZaErrorInfo.ADAPTER.redact(builder.za_error_info);
            if (builder.button != null) builder.button = ButtonInfo.ADAPTER.redact(builder.button);
            if (builder.share != null) builder.share = ShareInfo.ADAPTER.redact(builder.share);
            if (builder.experiment != null) builder.experiment = ExperimentInfo.ADAPTER.redact(builder.experiment);
            if (builder.vertical != null) builder.vertical = VerticalInfo.ADAPTER.redact(builder.vertical);
            if (builder.play != null) builder.play = PlayInfo.ADAPTER.redact(builder.play);
            if (builder.task_id != null) builder.task_id = TaskIDInfo.ADAPTER.redact(builder.task_id);
            if (builder.report != null) builder.report = ReportInfo.ADAPTER.redact(builder.report);
            if (builder.request != null) builder.request = RequestInfo.ADAPTER.redact(builder.request);
            if (builder.monitor != null) builder.monitor = MonitorInfo.ADAPTER.redact(builder.monitor);
            if (builder.utm != null) builder.utm = UTMInfo.ADAPTER.redact(builder.utm);
            if (builder.read != null) builder.read = ReadInfo.ADAPTER.redact(builder.read);
            if (builder.attached_info != null) builder.attached_info = AttachedInfo.ADAPTER.redact(builder.attached_info);
            // The string fields attached_info_bytes, location_string and applist_string have no
            // step here, so they pass through redact unchanged.
            if (builder.message != null) builder.message = MessageInfo.ADAPTER.redact(builder.message);
            if (builder.personalized_push_log != null) builder.personalized_push_log = PersonalizedPushLog.ADAPTER.redact(builder.personalized_push_log);
            if (builder.qrcode != null) builder.qrcode = QRCodeInfo.ADAPTER.redact(builder.qrcode);
            if (builder.app_list != null) builder.app_list = AppListInfo.ADAPTER.redact(builder.app_list);
            if (builder.reward != null) builder.reward = RewardInfo.ADAPTER.redact(builder.reward);
            if (builder.gif != null) builder.gif = GifInfo.ADAPTER.redact(builder.gif);
            if (builder.image != null) builder.image = ImageInfo.ADAPTER.redact(builder.image);
            if (builder.question != null) builder.question = QuestionInfo.ADAPTER.redact(builder.question);
            if (builder.location != null) builder.location = LocationInfo.ADAPTER.redact(builder.location);
            if (builder.page != null) builder.page = PageInfo.ADAPTER.redact(builder.page);
            if (builder.http_dns != null) builder.http_dns = HttpDnsInfo.ADAPTER.redact(builder.http_dns);
            // Drops all unknown fields, so the redacted message carries only the tags defined
            // above.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

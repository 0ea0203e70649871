/*
 * Holds the parameters of one ad request as a flat set of public fields that Gson turns into JSON,
 * each written under the key in its @SerializedName annotation, which may differ from the Java
 * name. The no-argument constructor sets every starting value: boxed fields begin null, primitives
 * begin at zero or false, and a few strings begin non-null. The final collections and nested
 * objects are created once there, so callers fill them in place instead of replacing them. Two
 * private fields change only through the setters at the end.
 */
package app.core;

import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestParams {
    /**
     * Starts as the string "0" rather than null, so with Gson's default settings this key is
     * written even when nothing sets it.
     */
    @SerializedName("adid_p")
    public String adid_p;
    /**
     * Final and created empty in the constructor; sizes are added to this list in place, and it
     * serializes as an empty array until then.
     */
    @SerializedName("valid_ad_sizes")
    public final ArrayList<AdSizeBundle> valid_ad_sizes;
    /**
     * Primitive, so it starts false and, unlike the boxed Boolean fields, is never dropped from
     * the JSON for being null.
     */
    @SerializedName("is_greater_than_max_allowed_banner_size")
    public boolean is_greater_than_max_allowed_banner_size;
    @SerializedName("rafmt")
    public String rafmt;
    /**
     * Boxed so that null can mean unset; with Gson's default settings a null field is left out of
     * the output rather than written as null.
     */
    @SerializedName("inline_adaptive_slot")
    public Boolean inline_adaptive_slot;
    @SerializedName("format")
    public String format;
    @SerializedName("fluid")
    public String fluid;
    @SerializedName("sz")
    public String sz;
    /**
     * Starts at 0.0, and a zero is still serialized, so a reader cannot tell an unset value from a
     * real zero.
     */
    @SerializedName("u_sd")
    public float u_sd;
    /**
     * The Java name w is written under the key sw; search by the key when matching this field to
     * the JSON.
     */
    @SerializedName("sw")
    public int w;
    /**
     * Likewise h is written under sh; both start at 0.
     */
    @SerializedName("sh")
    public int h;
    @SerializedName("u_w")
    public int u_w;
    @SerializedName("u_h")
    public int u_h;
    @SerializedName("u_so")
    public String u_so;
    /**
     * Starts as an empty string, not null, so the key is present in the output with an empty
     * value.
     */
    @SerializedName("slotname")
    public String slotname;
    @SerializedName("rbv")
    public Boolean rbv;
    @SerializedName("rbi")
    public Boolean rbi;
    /**
     * Primitive long starting at 0, so it always appears in the output.
     */
    @SerializedName("start_signals_timestamp")
    public long start_signals_timestamp;
    @SerializedName("kw")
    public ArrayList<String> kw;
    /**
     * The four sam_ fields are boxed Integers that stay null, and so drop out of default Gson
     * output, until assigned.
     */
    @SerializedName("sam_l")
    public Integer sam_l;
    @SerializedName("sam_t")
    public Integer sam_t;
    @SerializedName("sam_r")
    public Integer sam_r;
    @SerializedName("sam_b")
    public Integer sam_b;
    /**
     * The four rounded-corner fields use the short keys rc_tl, rc_tr, rc_bl and rc_br, which
     * differ from their Java names; all start null.
     */
    @SerializedName("rc_tl")
    public Integer roundedCornerTopLeft;
    @SerializedName("rc_tr")
    public Integer roundedCornerTopRight;
    @SerializedName("rc_bl")
    public Integer roundedCornerBottomLeft;
    @SerializedName("rc_br")
    public Integer roundedCornerBottomRight;
    /**
     * Primitive int defaulting to 0, so it is always sent, unlike the nullable tfat just below.
     */
    @SerializedName("tag_for_child_directed_treatment")
    public int tag_for_child_directed_treatment;
    @SerializedName("tfat")
    public Integer tfat;
    @SerializedName("eco")
    public JsonObject eco;
    @SerializedName("test_request")
    public boolean test_request;
    @SerializedName("d_imp_hdr")
    public boolean d_imp_hdr;
    @SerializedName("ppid")
    public String ppid;
    @SerializedName("url")
    public String url;
    @SerializedName("neighboring_content_urls")
    public Set<String> neighboring_content_urls;
    /**
     * Null by default rather than an empty map, so a caller adding entries must first assign a
     * map.
     */
    @SerializedName("custom_targeting")
    public Map<String, String> custom_targeting;
    @SerializedName("request_agent")
    public String request_agent;
    /**
     * Primitive int like the child-directed tag above; it starts at 0 and is always serialized.
     */
    @SerializedName("tag_for_under_age_of_consent")
    public int tag_for_under_age_of_consent;
    @SerializedName("max_ad_content_rating")
    public String max_ad_content_rating;
    @SerializedName("arek")
    public String arek;
    /**
     * Starts as an empty string, not null.
     */
    @SerializedName("ms")
    public String ms;
    /**
     * Java name adTypes, JSON key ad_types; final and created empty, so types are appended to it
     * rather than the list being replaced.
     */
    @SerializedName("ad_types")
    public final ArrayList<String> adTypes;
    /**
     * A LinkedHashMap, so the serialized object lists adapter entries in the order they were put.
     */
    @SerializedName("installed_adapter_data")
    public final Map<String, AdapterData> installedAdapterData;
    @SerializedName("app_switched")
    public Boolean app_switched;
    /**
     * Final list created empty; permission strings are added to it in place under the key
     * android_permissions.
     */
    @SerializedName("android_permissions")
    public final ArrayList<String> androidPermissions;
    /**
     * Final nested object built with PiiData(0) and written under the key pii; its contents are
     * filled through this reference.
     */
    @SerializedName("pii")
    public final PiiData piiData;
    @SerializedName("quality_signals")
    public QualitySignals quality_signals;
    @SerializedName("am")
    public int am;
    @SerializedName("ma")
    public boolean ma;
    @SerializedName("sp")
    public boolean sp;
    @SerializedName("muv")
    public int muv;
    @SerializedName("muv_min")
    public Integer muv_min;
    @SerializedName("muv_max")
    public Integer muv_max;
    @SerializedName("muv_percent")
    public Double muv_percent;
    @SerializedName("rm")
    public int rm;
    @SerializedName("riv")
    public int riv;
    @SerializedName("android_app_volume")
    public float android_app_volume;
    @SerializedName("android_app_muted")
    public boolean android_app_muted;
    /**
     * Final nested object built with DeviceInfo(0), written under the key device.
     */
    @SerializedName("device")
    public final DeviceInfo deviceInfo;
    @SerializedName("cldut")
    public long cldut;
    @SerializedName("fwd_cld")
    public String fwd_cld;
    @SerializedName("fwd_cld_obj")
    public JsonArray fwd_cld_obj;
    @SerializedName("fwd_common_cld")
    public String fwd_common_cld;
    @SerializedName("fwd_common_cld_obj")
    public JsonObject fwd_common_cld_obj;
    /**
     * Java name bundle, JSON key shared_pref; unlike the extras Bundle further down, it starts as
     * an empty Bundle, not null.
     */
    @SerializedName("shared_pref")
    public Bundle bundle;
    @SerializedName("gct")
    public String gct;
    @SerializedName("de")
    public String de;
    @SerializedName("collect_response_logs")
    public Boolean collect_response_logs;
    @SerializedName("test_mode")
    public int test_mode;
    @SerializedName("linked_device")
    public int linked_device;
    @SerializedName("inspector_extras")
    public String inspector_extras;
    @SerializedName("risd")
    public Integer risd;
    @SerializedName("omid_v")
    public String omid_v;
    @SerializedName("client_omid_v")
    public String client_omid_v;
    @SerializedName("client_omid_p")
    public String client_omid_p;
    /**
     * Starts as an empty string, not null.
     */
    @SerializedName("pn")
    public String pn;
    @SerializedName("vc")
    public Integer vc;
    @SerializedName("an")
    public String an;
    @SerializedName("vnm")
    public String vnm;
    @SerializedName("dl")
    public String dl;
    @SerializedName("request_id")
    public String request_id;
    @SerializedName("rtb")
    public String rtb;
    public List entries;
    @SerializedName("gmp_app_id")
    public String gmp_app_id;
    @SerializedName("fbs_aiid")
    public String fbs_aiid;
    @SerializedName("fbs_aeid")
    public String fbs_aeid;
    @SerializedName("apm_id_origin")
    public String apm_id_origin;
    @SerializedName("app_wp_code")
    public String app_wp_code;
    @SerializedName("app_code")
    public String app_code;
    /**
     * Starts as an empty string, not null.
     */
    @SerializedName("js")
    public String js;
    /**
     * Final and set false in the constructor, so every instance serializes false here.
     */
    @SerializedName("is_nonagon")
    public final boolean is_nonagon;
    /**
     * The only boolean field whose constructor default is true.
     */
    @SerializedName("is_decagon")
    public boolean is_decagon;
    @SerializedName("extra_caps")
    public String extra_caps;
    @SerializedName("target_api")
    public Integer target_api;
    @SerializedName("ev")
    public String ev;
    /**
     * Final nested object built with SdkEnvironment(0), written under sdk_env.
     */
    @SerializedName("sdk_env")
    public final SdkEnvironment sdkEnvironment;
    @SerializedName("cog")
    public Boolean cog;
    @SerializedName("coh")
    public Boolean coh;
    @SerializedName("gl")
    public String gl;
    @SerializedName("dgl")
    public String dgl;
    @SerializedName("simulator")
    public Boolean simulator;
    @SerializedName("is_latchsky")
    public boolean is_latchsky;
    @SerializedName("hl")
    public String hl;
    @SerializedName("client_hl")
    public String client_hl;
    /**
     * Final list created empty and filled in place.
     */
    @SerializedName("hl_list")
    public final ArrayList<String> hl_list;
    @SerializedName("dlc")
    public String dlc;
    @SerializedName("mv")
    public String mv;
    @SerializedName("submodel")
    public String submodel;
    @SerializedName("is_bstar")
    public Boolean is_bstar;
    @SerializedName("build_api_level")
    public Integer build_api_level;
    @SerializedName("carrier")
    public String carrier;
    @SerializedName("cnt")
    public Integer cnt;
    @SerializedName("gnt")
    public Integer gnt;
    @SerializedName("pt")
    public Integer pt;
    @SerializedName("eid")
    public String eid;
    @SerializedName("support_transparent_background")
    public Boolean support_transparent_background;
    @SerializedName("session_id")
    public String session_id;
    @SerializedName("ad_unit_quality_signals")
    public AdUnitQualitySignals adUnitQualitySignals;
    @SerializedName("extras")
    public Bundle extras;
    @SerializedName("native_version")
    public Integer native_version;
    @SerializedName("native_templates")
    public List<String> native_templates;
    @SerializedName("native_custom_templates")
    public List<String> native_custom_templates;
    @SerializedName("enable_native_media_orientation")
    public Boolean enable_native_media_orientation;
    @SerializedName("native_media_orientation")
    public String native_media_orientation;
    @SerializedName("use_custom_mute")
    public Boolean use_custom_mute;
    @SerializedName("ccg_on")
    public Boolean ccg_on;
    @SerializedName("sccg_dir")
    public Integer sccg_dir;
    @SerializedName("sccg_tap")
    public Boolean sccg_tap;
    @SerializedName("video")
    public VideoConfig video;
    @SerializedName("disable_image_loading")
    public Boolean disable_image_loading;
    @SerializedName("preferred_ad_choices_position")
    public Integer preferred_ad_choices_position;
    @SerializedName("nrwv")
    public Integer nrwv;
    @SerializedName("ibrr")
    public Boolean ibrr;
    @SerializedName("iconad")
    public Boolean iconad;
    @SerializedName("picture_in_picture")
    public Boolean picture_in_picture;
    @SerializedName("iconad_placement")
    public Integer iconad_placement;
    @SerializedName("correlation_id")
    public String correlationId;
    @SerializedName("uses_media_view")
    public Boolean uses_media_view;
    @SerializedName("ins_pn")
    public String ins_pn;
    @SerializedName("ini_pn")
    public String ini_pn;
    @SerializedName("signal_type")
    public String signal_type;
    @SerializedName("scar")
    public Boolean scar;
    @SerializedName("emptyKeySignal")
    public Integer emptyKeySignal;
    @SerializedName("lft")
    public Integer lft;
    @SerializedName("p_signals")
    public Map<String, String> p_signals;
    @SerializedName("is_sdk_preload")
    public Boolean is_sdk_preload;
    @SerializedName("dspct")
    public Integer dspct;
    @SerializedName("l_signals")
    public JsonObject l_signals;
    @SerializedName("parent_ad_config")
    public ParentAdConfig parent_ad_config;
    @SerializedName("m_state")
    public Map<String, String> m_state;
    @SerializedName("max_num_ads")
    public Integer max_num_ads;
    @SerializedName("csrb_output")
    public CsrbOutput csrbOutput;
    @SerializedName("parent_common_config")
    public ParentCommonConfig parent_common_config;
    /**
     * Private; it changes only through setTsi.
     */
    @SerializedName("tsi")
    private Long tsi;
    /**
     * Private; it stays null until enableAnonymousTag sets it to 1.
     */
    @SerializedName("anonymousTag")
    private Integer anonymousTag;
    @SerializedName("ic")
    private Boolean ic;
    @SerializedName("isi")
    public Boolean isi;
    @SerializedName("max_shd_s")
    public Integer max_shd_s;
    @SerializedName("max_w")
    public Integer max_w;
    @SerializedName("max_h")
    public Integer max_h;
    @SerializedName("pcr")
    public Boolean pcr;
    @SerializedName("cpr")
    public Boolean cpr;

    /**
     * Every field gets an explicit value here, and the containers are built before they are
     * assigned. Gson uses a no-argument constructor when one exists, so objects read back from
     * JSON start from these defaults and keep them for any key the JSON lacks.
     */
    public AdRequestParams() {
        ArrayList<AdSizeBundle> sizes = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        LinkedHashMap<String, AdapterData> adapters = new LinkedHashMap<>();
        ArrayList<String> permissions = new ArrayList<>();
        PiiData pii = new PiiData(0);
        DeviceInfo device = new DeviceInfo(0);
        Bundle sharedPrefs = new Bundle();
        SdkEnvironment environment = new SdkEnvironment(0);
        ArrayList<String> languages = new ArrayList<>();
        this.adid_p = "0";
        this.valid_ad_sizes = sizes;
        this.is_greater_than_max_allowed_banner_size = false;
        this.rafmt = null;
        this.inline_adaptive_slot = null;
        this.format = null;
        this.fluid = null;
        this.sz = null;
        this.u_sd = 0.0F;
        this.w = 0;
        this.h = 0;
        this.u_w = 0;
        this.u_h = 0;
        this.u_so = null;
        this.slotname = "";
        this.rbv = null;
        this.rbi = null;
        this.start_signals_timestamp = 0L;
        this.kw = null;
        this.sam_l = null;
        this.sam_t = null;
        this.sam_r = null;
        this.sam_b = null;
        this.roundedCornerTopLeft = null;
        this.roundedCornerTopRight = null;
        this.roundedCornerBottomLeft = null;
        this.roundedCornerBottomRight = null;
        this.tag_for_child_directed_treatment = 0;
        this.tfat = null;
        this.eco = null;
        this.test_request = false;
        this.d_imp_hdr = false;
        this.ppid = null;
        this.url = null;
        this.neighboring_content_urls = null;
        this.custom_targeting = null;
        this.request_agent = null;
        this.tag_for_under_age_of_consent = 0;
        this.max_ad_content_rating = null;
        this.arek = null;
        this.ms = "";
        this.adTypes = types;
        this.installedAdapterData = adapters;
        this.app_switched = null;
        this.androidPermissions = permissions;
        this.piiData = pii;
        this.quality_signals = null;
        this.am = 0;
        this.ma = false;
        this.sp = false;
        this.muv = 0;
        this.muv_min = null;
        this.muv_max = null;
        this.muv_percent = null;
        this.rm = 0;
        this.riv = 0;
        this.android_app_volume = 0.0F;
        this.android_app_muted = false;
        this.deviceInfo = device;
        this.cldut = 0L;
        this.fwd_cld = null;
        this.fwd_cld_obj = null;
        this.fwd_common_cld = null;
        this.fwd_common_cld_obj = null;
        this.bundle = sharedPrefs;
        this.gct = null;
        this.de = null;
        this.collect_response_logs = null;
        this.test_mode = 0;
        this.linked_device = 0;
        this.inspector_extras = null;
        this.risd = null;
        this.omid_v = null;
        this.client_omid_v = null;
        this.client_omid_p = null;
        this.pn = "";
        this.vc = null;
        this.an = null;
        this.vnm = null;
        this.dl = null;
        this.request_id = null;
        this.rtb = null;
        this.entries = null;
        this.gmp_app_id = null;
        this.fbs_aiid = null;
        this.fbs_aeid = null;
        this.apm_id_origin = null;
        this.app_wp_code = null;
        this.app_code = null;
        this.js = "";
        this.is_nonagon = false;
        this.is_decagon = true;
        this.extra_caps = null;
        this.target_api = null;
        this.ev = null;
        this.sdkEnvironment = environment;
        this.cog = null;
        this.coh = null;
        this.gl = null;
        this.dgl = null;
        this.simulator = null;
        this.is_latchsky = false;
        this.hl = null;
        this.client_hl = null;
        this.hl_list = languages;
        this.dlc = null;
        this.mv = null;
        this.submodel = null;
        this.is_bstar = null;
        this.build_api_level = null;
        this.carrier = null;
        this.cnt = null;
        this.gnt = null;
        this.pt = null;
        this.eid = null;
        this.support_transparent_background = null;
        this.session_id = null;
        this.adUnitQualitySignals = null;
        this.extras = null;
        this.native_version = null;
        this.native_templates = null;
        this.native_custom_templates = null;
        this.enable_native_media_orientation = null;
        this.native_media_orientation = null;
        this.use_custom_mute = null;
        this.ccg_on = null;
        this.sccg_dir = null;
        this.sccg_tap = null;
        this.video = null;
        this.disable_image_loading = null;
        this.preferred_ad_choices_position = null;
        this.nrwv = null;
        this.ibrr = null;
        this.iconad = null;
        this.picture_in_picture = null;
        this.iconad_placement = null;
        this.correlationId = null;
        this.uses_media_view = null;
        this.ins_pn = null;
        this.ini_pn = null;
        this.signal_type = null;
        this.scar = null;
        this.emptyKeySignal = null;
        this.lft = null;
        this.p_signals = null;
        this.is_sdk_preload = null;
        this.dspct = null;
        this.l_signals = null;
        this.parent_ad_config = null;
        this.m_state = null;
        this.max_num_ads = null;
        this.csrbOutput = null;
        this.parent_common_config = null;
        this.tsi = null;
        this.anonymousTag = null;
        this.ic = null;
        this.isi = null;
        this.max_shd_s = null;
        this.max_w = null;
        this.max_h = null;
        this.pcr = null;
        this.cpr = null;
    }

    /**
     * Accepts null, which clears the value so the key drops out of default Gson output.
     */
    public final void setTsi(Long tsi) {
        this.tsi = tsi;
    }

    /**
     * One-way switch: nothing in this class sets the tag back to null.
     */
    public final void enableAnonymousTag() {
        this.anonymousTag = 1;
    }
}

/*
 * Works out which distribution channel the installed app came from, and the id that goes with it,
 * and keeps the results in four public static fields. readChannelFromApk looks for a packed
 * channel entry inside the app's own APK archive. When that gives nothing, getUmengChannel reads a
 * channel name from the manifest meta-data instead, and a name that comes without an explicit id
 * is turned into one through the CHANNEL_IDS table. initChannel repeats this lookup on every call
 * and fills channel and channelId. initSysChannel first takes the values stored in MMKV, and reads
 * the APK or manifest only when no non-empty channel was stored, so sysChannel stays at the first
 * non-empty value it saved.
 */
package com.privinia.ai.android.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.privinia.ai.android.base.BaseApplication;
import com.privinia.ai.android.base.core.AppSettings;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import android.util.Base64;
import unnamed.ChannelCipher;
import unnamed.CacheUtil;

public final class UMengUtils {
    /**
     * Channel name set by initChannel: the first part of the APK entry, or else the manifest
     * value. It starts as an empty string but becomes null when the manifest has no UMENG_CHANNEL
     * key, because Bundle.getString returns null for a missing key.
     */
    public static String channel = "";

    /**
     * Id for channel, held as a string. It comes either from the second part of the APK entry or
     * from a CHANNEL_IDS lookup, so it is null whenever the resolved name has no key in the table.
     */
    public static String channelId = "";

    /**
     * Channel name loaded from or resolved into the SYS_CHANNEL_PREF entry by initSysChannel. Once
     * a non-empty value is stored, later calls keep that value instead of reading the APK or
     * manifest again.
     */
    public static String sysChannel = "";

    /**
     * Id paired with sysChannel, loaded from the SYS_CHANNEL_ID_PREF entry. When that entry is
     * empty, the id is resolved the same way as channelId, so it can also end up null.
     */
    public static String sysChannelId = "";

    /**
     * Maps a channel name to its id as a decimal string. The ids are neither contiguous nor in key
     * order (421 is followed by 423), so an id can't be derived from a key's position. Lookups
     * need the exact, case-sensitive key: "lm01" gives "349", while "LM01" gives null. The
     * anonymous subclass's instance initializer runs these puts once, when the class is
     * initialized. If a key were put twice, only its last value would remain.
     */
    public static final Map<String, String> CHANNEL_IDS = new HashMap<String, String>() {
        {
            put("privinia_yunce", "9999");
            put("privinia_catch", "9998");
            put("privinia_privacy", "9997");
            put("aceshi01", "9996");
            put("aceshi02", "9995");
            put("aceshi03", "9994");
            put("aceshi04", "9993");
            // "0" is a real id in this table, so callers can't use "0" to mean that no id was
            // found; only null means that.
            put("baiduapp", "1");
            put("wandoujia", "0");
            put("privinia_update", "2");
            put("privinia_download", "3");
            put("360market", "4");
            put("googleplay", "5");
            put("tencent", "13");
            put("meizu", "14");
            put("vivo", "15");
            put("oppo", "16");
            put("huawei", "17");
            put("lenovo", "19");
            put("xiaomi", "20");
            put("sogou", "78");
            put("samsung", "79");
            put("coolapk", "80");
            put("smartisan", "81");
            put("yingyongbao", "104");
            put("honor", "711");
            put("zhihu1", "84");
            put("zhihu2", "85");
            put("zhihu3", "86");
            put("douyin1", "92");
            put("douyin2", "93");
            put("douyin3", "94");
            put("uc1", "110");
            put("uc2", "111");
            put("uc3", "112");
            put("uc4", "113");
            put("uc5", "114");
            put("uc6", "115");
            put("uc7", "116");
            put("zuoye1", "117");
            put("zuoye2", "118");
            put("zuoye3", "119");
            put("zuoye4", "120");
            put("zuoye5", "121");
            put("zuoye6", "122");
            put("zuoye7", "123");
            put("zuoye8", "124");
            put("toutiao_a1", "125");
            put("toutiao_a2", "126");
            put("toutiao_b1", "127");
            put("toutiao_b2", "128");
            put("guangdiantong_a", "129");
            put("guangdiantong_b", "130");
            put("guangdiantong_a1", "131");
            put("guangdiantong_a2", "132");
            put("guangdiantong_a3", "133");
            put("guangdiantong_a4", "134");
            put("guangdiantong_a5", "135");
            put("guangdiantong_a6", "136");
            put("guangdiantong_a7", "137");
            put("guangdiantong_a8", "138");
            put("guangdiantong_a9", "139");
            put("guangdiantong_a10", "140");
            put("guangdiantong_b1", "141");
            put("guangdiantong_b2", "142");
            put("guangdiantong_b3", "143");
            put("guangdiantong_b4", "144");
            put("guangdiantong_b5", "145");
            put("guangdiantong_b6", "146");
            put("guangdiantong_b7", "147");
            put("guangdiantong_b8", "148");
            put("guangdiantong_b9", "149");
            put("guangdiantong_b10", "150");
            put("huichuan", "151");
            put("xiachen", "152");
            put("baidusem01", "153");
            put("baidusem02", "154");
            put("baidusem03", "155");
            put("360sem01", "156");
            put("360sem02", "157");
            put("360sem03", "158");
            put("sogousem01", "159");
            put("sogousem02", "160");
            put("sogousem03", "161");
            put("smsem01", "162");
            put("smsem02", "163");
            put("smsem03", "164");
            put("privinia_wap", "165");
            put("toutiao_a3", "166");
            put("toutiao_a4", "167");
            put("toutiao_a5", "168");
            put("toutiao_b3", "169");
            put("toutiao_b4", "170");
            put("toutiao_b5", "171");
            put("koubo01", "172");
            put("koubo02", "173");
            put("privinia_laxin01", "174");
            put("zhihu4", "175");
            put("zhihu5", "176");
            put("zhihu6", "177");
            put("zhihu7", "178");
            put("zhihu8", "179");
            put("zhihu9", "180");
            put("zhihu10", "181");
            put("yhrl", "182");
            put("yingyongbao_yh", "183");
            put("yingyongbao_sq", "184");
            put("kanjia", "185");
            put("jietu", "186");
            put("douyin_kol01", "187");
            put("douyin_kol02", "188");
            put("douyin_kol03", "189");
            put("douyin_kol04", "190");
            put("meizu_live", "191");
            put("shouyefenxiang", "192");
            put("zhihu_jigouhao", "193");
            put("taoxi01", "194");
            put("mhaojia01", "195");
            put("mhaojia02", "196");
            put("mshequ01", "197");
            put("mshequ02", "198");
            put("zhihu01", "199");
            put("yingyongbao_pyq", "200");
            put("douyin_kol05", "201");
            put("douyin_kol06", "202");
            put("douyin_kol07", "203");
            put("douyin_kol08", "204");
            put("tuia01", "205");
            put("zhihu02", "206");
            put("toutiao01", "207");
            put("yingyongbao_pyq01", "208");
            put("yingyongbao_pyq02", "209");
            put("mkz01", "210");
            put("zhuanqu01", "211");
            put("zhuanqu02", "212");
            put("zhuanqu03", "213");
            put("mkz02", "214");
            put("mkz03", "215");
            put("mkz04", "216");
            put("mkz05", "217");
            put("mkz06", "218");
            put("yingyongbao_pyq03", "219");
            put("yingyongbao_pyq04", "220");
            put("toutiao02", "221");
            put("toutiao03", "222");
            put("douyin01", "223");
            put("douyin02", "224");
            put("weibo01", "225");
            put("xiaoyuan01", "226");
            put("xiaoyuan02", "227");
            put("yunzhong", "228");
            put("yunzhong01", "229");
            put("yunzhong02", "230");
            put("yunzhong03", "231");
            put("yunzhong04", "232");
            put("shequbijia", "233");
            put("taidi", "234");
            put("waitui01", "235");
            put("waitui02", "236");
            put("waitui03", "237");
            put("waitui04", "238");
            put("waitui05", "239");
            put("waitui06", "240");
            put("waitui07", "241");
            put("waitui08", "242");
            put("waitui09", "243");
            put("waitui10", "244");
            put("xiaoyuan03", "245");
            put("xiaoyuan04", "246");
            put("xiaoyuan05", "247");
            put("xiaoyuan06", "248");
            put("xiaoyuan07", "249");
            put("xiaoyuan08", "250");
            put("xiaoyuan09", "251");
            put("xiaoyuan10", "252");
            put("msearch01", "253");
            put("msearch02", "254");
            put("shenghuo01", "255");
            put("shenghuo02", "256");
            put("shenghuo03", "257");
            put("shenghuo04", "258");
            put("shenghuo05", "259");
            put("pinzhuan01", "260");
            put("pinzhuan02", "261");
            put("pinzhuan03", "262");
            put("pinzhuan04", "263");
            put("pinzhuan05", "264");
            put("pinzhuan06", "265");
            put("pinzhuan07", "266");
            put("pinzhuan08", "267");
            put("pinzhuan09", "268");
            put("pinzhuan10", "269");
            put("lanhai01", "270");
            put("lanhai02", "271");
            put("lanhai03", "272");
            put("lanhai04", "273");
            put("lanhai05", "274");
            put("lanhai06", "275");
            put("lanhai07", "276");
            put("lanhai08", "277");
            put("lanhai09", "278");
            put("lanhai10", "279");
            put("bili01", "280");
            put("yunzhong05", "281");
            put("yunzhong06", "282");
            put("yunzhong07", "283");
            put("yunzhong08", "284");
            put("yunzhong09", "285");
            put("yunzhong10", "286");
            put("zmarket01", "287");
            put("zmarket02", "288");
            put("zmarket03", "289");
            put("zmarket04", "290");
            put("zmarket05", "291");
            put("breeno01", "292");
            put("breeno02", "293");
            put("breeno03", "294");
            put("breeno04", "295");
            put("breeno05", "296");
            put("breeno06", "297");
            put("breeno07", "298");
            put("breeno08", "299");
            put("breeno09", "300");
            put("breeno10", "301");
            put("lanhai11", "302");
            put("lanhai12", "303");
            put("lanhai13", "304");
            put("lanhai14", "305");
            put("lanhai15", "306");
            put("lanhai16", "307");
            put("lanhai17", "308");
            put("lanhai18", "309");
            put("lanhai19", "310");
            put("lanhai20", "311");
            put("yunzhong11", "312");
            put("yunzhong12", "313");
            put("yunzhong13", "314");
            put("yunzhong14", "315");
            put("yunzhong15", "316");
            put("fflx01", "317");
            put("fflx02", "318");
            put("fflx03", "319");
            put("fflx04", "320");
            put("fflx05", "321");
            put("fflx06", "322");
            put("fflx07", "323");
            put("fflx08", "324");
            put("fflx09", "325");
            put("fflx10", "326");
            put("fflx11", "327");
            put("fflx12", "328");
            put("fflx13", "329");
            put("fflx14", "330");
            put("fflx15", "331");
            put("fflx16", "332");
            put("fflx17", "333");
            put("fflx18", "334");
            put("fflx19", "335");
            put("fflx20", "336");
            put("aqy01", "337");
            put("yunzhong16", "338");
            put("yunzhong17", "339");
            put("yunzhong18", "340");
            put("yunzhong19", "341");
            put("yunzhong20", "342");
            put("yunzhong21", "343");
            put("yunzhong22", "344");
            put("yunzhong23", "345");
            put("yunzhong24", "346");
            put("yunzhong25", "347");
            put("fensitong01", "348");
            put("lm01", "349");
            put("lm02", "350");
            put("lm03", "351");
            put("lm04", "352");
            put("lm05", "353");
            put("lm06", "354");
            put("lm07", "355");
            put("lm08", "356");
            put("lm09", "357");
            put("lm10", "358");
            put("gdt01", "359");
            put("gdt02", "360");
            put("gdt03", "361");
            put("fflx21", "362");
            put("fflx22", "363");
            put("fflx23", "364");
            put("fflx24", "365");
            put("fflx25", "366");
            put("fflx26", "367");
            put("fflx27", "368");
            put("fflx28", "369");
            put("fflx29", "370");
            put("fflx30", "371");
            put("meizu_cpd01", "372");
            put("meizu_cpd02", "373");
            put("meizu_cpd03", "374");
            put("meizu_cpd04", "375");
            put("meizu_cpd05", "376");
            put("meizu_cpd06", "377");
            put("meizu_cpd07", "378");
            put("bili02", "379");
            put("fensitong02", "380");
            put("fensitong03", "381");
            put("uc01", "382");
            put("uc02", "383");
            put("zhongxing_cpd01", "384");
            put("meitu_cpd01", "385");
            put("nubiya_cpd01", "386");
            put("yingyonghui_cpd01", "387");
            put("kupai_cpd01", "388");
            put("lm11", "389");
            put("lm12", "390");
            put("lm13", "391");
            put("lm14", "392");
            put("lm15", "393");
            put("lm16", "394");
            put("lm17", "395");
            put("lm18", "396");
            put("lm19", "397");
            put("lm20", "398");
            put("souhu01", "399");
            put("souhu02", "400");
            put("fensitong04", "401");
            put("fensitong05", "402");
            put("fensitong06", "403");
            put("zhihu03", "404");
            put("zhihu04", "405");
            put("fflx31", "406");
            put("fflx32", "407");
            put("fflx33", "408");
            put("fflx34", "409");
            put("fflx35", "410");
            put("fflx36", "411");
            put("fflx37", "412");
            put("fflx38", "413");
            put("fflx39", "414");
            put("fflx40", "415");
            put("fensitong07", "416");
            put("fensitong08", "417");
            put("fensitong09", "418");
            put("fensitong10", "419");
            put("wangyi01", "420");
            put("wangyi02", "421");
            put("wangyiyun01", "423");
            put("xima01", "424");
            put("xiaomifsd", "425");
            put("shst01", "426");
            put("shst02", "427");
            put("shst03", "428");
            put("shst04", "429");
            put("shst05", "430");
            put("aoy01", "431");
            put("aoy02", "432");
            put("aoy03", "433");
            put("aoy04", "434");
            put("aoy05", "435");
            put("aoy06", "436");
            put("aoy07", "437");
            put("aoy08", "438");
            put("aoy09", "439");
            put("aoy10", "440");
            put("anqy01", "441");
            put("anqy02", "442");
            put("anqy03", "443");
            put("anqy04", "444");
            put("anqy05", "445");
            put("yingyongbao_pyq05", "446");
            put("yingyongbao_pyq06", "447");
            put("danding_dsp1", "448");
            put("danding_dsp2", "449");
            put("danding_dsp3", "450");
            put("danding_dsp4", "451");
            put("b_qincheng01", "452");
            put("b_qincheng02", "453");
            put("b_qincheng03", "454");
            put("b_qincheng04", "455");
            put("b_sirui01", "456");
            put("b_sirui02", "457");
            put("b_sirui03", "458");
            put("b_sirui04", "459");
            put("b_txx01", "460");
            put("b_txx02", "461");
            put("b_txx03", "462");
            put("b_txx04", "463");
            put("b_txx05", "464");
            put("b_zhihu05", "465");
            put("b_zhihu06", "466");
            put("b_zhihu07", "467");
            put("b_xima02", "468");
            put("b_xima03", "469");
            put("b_xima04", "470");
            put("b_danding_dsp5", "471");
            put("b_danding_dsp6", "472");
            put("b_danding_dsp7", "473");
            put("b_danding_dsp8", "474");
            put("a-zq01", "475");
            put("a-zq02", "476");
            put("a-zq03", "477");
            put("a-zq04", "478");
            put("a-zq05", "479");
            put("a-zq06", "480");
            put("a-zq07", "481");
            put("a-zq08", "482");
            put("a-zq09", "483");
            put("a-zq10", "484");
            put("b_danding_dsp1", "485");
            put("b_danding_dsp2", "486");
            put("b_danding_dsp3", "487");
            put("b_danding_dsp4", "488");
            put("b_tiancheng01", "489");
            put("b_tiancheng02", "490");
            put("b_tiancheng03", "491");
            put("b_tiancheng04", "492");
            put("b_ks01", "493");
            put("b_ks02", "494");
            put("b_shenkai01", "495");
            put("b_shenkai02", "496");
            put("b_shenkai03", "497");
            put("b_shenkai04", "498");
            put("b_lanjing01", "499");
            put("b_lanjing02", "500");
            put("b_lanjing03", "501");
            put("b_lanjing04", "502");
            put("b_ggg04", "503");
            put("b_ggg05", "504");
            put("b_ggg06", "505");
            put("b_ggg07", "506");
            put("b_bbb01", "507");
            put("b_bbb02", "508");
            put("b_bbb03", "509");
            put("b_bbb04", "510");
            put("b_bbb05", "511");
            put("b_yyy03", "512");
            put("b_yyy04", "513");
            put("b_yyy05", "514");
            put("b_xxx03", "515");
            put("b_xxx04", "516");
            put("b_xxx05", "517");
            put("b_fff01", "518");
            put("b_fff02", "519");
            put("b_fff03", "520");
            put("b_fff04", "521");
            put("b_fff05", "522");
            put("b_fff06", "523");
            put("b_fff07", "524");
            put("b_fff08", "525");
            put("b_fff09", "526");
            put("b_fff10", "527");
            put("b_ucbs02", "528");
            put("b_jun01", "529");
            put("b_jun02", "530");
            put("b_jun03", "531");
            put("a_juncheng01", "532");
            put("a_juncheng02", "533");
            put("a_juncheng03", "534");
            put("a_juncheng04", "535");
            put("a_juncheng05", "536");
            put("a_juncheng06", "537");
            put("a_juncheng07", "538");
            put("a_juncheng08", "539");
            put("a_juncheng09", "540");
            put("a_juncheng10", "541");
            put("fwh_01", "542");
            put("fwh_02", "543");
            put("fwh_03", "544");
            put("fwh_04", "545");
            put("fwh_05", "546");
            put("fwh_06", "547");
            put("fwh_07", "548");
            put("fwh_08", "549");
            put("fwh_09", "550");
            put("fwh_10", "551");
            put("b_uuu3", "552");
            put("b_uuu4", "553");
            put("b_bbb06", "554");
            put("b_bbb07", "555");
            put("b_xxx06", "556");
            put("b_xxx07", "557");
            put("b_yyy06", "563");
            put("b_yyy07", "564");
            put("b_yyy08", "565");
            put("b_bd01", "566");
            put("b_bd02", "567");
            put("b_bd03", "568");
            put("b_bd04", "569");
            put("b_bd05", "570");
            put("bsoul01", "574");
            put("bsoul02", "575");
            put("meitu", "595");
            put("b_ggg01", "600");
            put("b_ggg02", "601");
            put("b_zhihu01", "602");
            put("b_zhihu02", "603");
            put("b_zhihu03", "604");
            put("b_zhihu04", "605");
            put("b_yyy01", "606");
            put("b_yyy02", "607");
            put("b_xxx01", "608");
            put("b_xxx02", "609");
            put("shequnzhaomu_01", "610");
            put("zh_hwf", "712");
            put("zh_hwp", "713");
            put("zh_xm", "714");
            put("zh_xmp", "715");
            put("zh_vv", "716");
            put("zh_vvp", "717");
            put("zh_op", "718");
            put("zh_ryf", "719");
            put("zh_ww", "720");
            put("zh_wb", "721");
            put("zh_uc", "722");
            put("zh_uu", "723");
            put("zh_wy", "724");
            put("zh_yy", "725");
            put("zh_mz", "726");
        }
    };

    // Reads the channel entry packed into the APK and returns its decoded '|'-separated parts, or null.
    public static String[] readChannelFromApk(Context context) {
        // The outer catch turns any exception not caught inside into a null result. This covers
        // Base64 text that is malformed, anything ChannelCipher.decrypt throws, and runtime errors
        // while opening the archive.
        try {
            // Stays empty unless the entry is found and read. A blank entry is therefore handled
            // exactly like a missing one.
            String content = "";
            // sourceDir is the path of the installed base APK, which ZipFile can open as an
            // ordinary zip archive.
            String apkPath = context.getApplicationInfo().sourceDir;
            // Declared outside the inner try so that the finally block can still reach it and
            // close it.
            ZipFile zipFile = null;
            try {
                // An IOException here, or while reading, goes to the empty catch below and leaves
                // content empty.
                zipFile = new ZipFile(apkPath);
                // A missing entry leaves content empty, so the method returns null and callers fall
                // back to the manifest.
                ZipEntry entry = zipFile.getEntry("cnpro_cnl.pro");
                if (entry != null) {
                    InputStream inputStream = zipFile.getInputStream(entry);
                    // The entry bytes are read as UTF-8 text.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        // readLine strips line terminators, so text wrapped over several lines is
                        // joined without breaks before it is decoded. For example, "abc\ndef"
                        // becomes "abcdef".
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                    }
                    // The content is captured before the finally block runs, so an error while
                    // closing the archive can't lose it.
                    content = sb.toString();
                }
            } catch (IOException unused) {
            } finally {
                // The archive is closed whether or not reading succeeded. A read error just leaves
                // content empty.
                if (zipFile != null) {
                    try {
                        // A failure to close is ignored, because the content has already been read
                        // by this point.
                        zipFile.close();
                    } catch (IOException unused2) {
                    }
                }
            }
            // A blank value skips decoding and goes straight to the null return.
            if (!TextUtils.isEmpty(content)) {
                // Order matters: the entry text is first Base64-decoded, turned into a
                // String with the platform default charset, then passed to ChannelCipher, and only
                // then split. The '|' is escaped because split takes a regex. Trailing empty
                // pieces are dropped, so "xiaomi|20" gives two parts, "xiaomi|" gives one, and a
                // value of only "|" gives none.
                return ChannelCipher.decrypt(new String(Base64.decode(content, Base64.DEFAULT))).split("\\|");
            }
        } catch (Exception unused3) {
        }
        // Reached when the entry is missing or blank, when the archive can't be read, or when
        // decoding or decryption throws.
        return null;
    }

    /**
     * Returns the UMENG_CHANNEL value from the application's manifest meta-data. It returns ""
     * when the package lookup throws NameNotFoundException and null when the key is absent. Only
     * NameNotFoundException is caught here, so any other exception reaches the caller.
     */
    public static String getUmengChannel() {
        // This is the value returned when the package lookup fails.
        String umengChannel = "";
        try {
            // Depends on BaseApplication.application, so that field must be set before any of the
            // init methods run.
            PackageManager packageManager = BaseApplication.application.getPackageManager();
            // Without GET_META_DATA, metaData is not filled in.
            umengChannel = packageManager.getApplicationInfo(BaseApplication.application.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
            return umengChannel;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return umengChannel;
        }
    }

    /**
     * Resolves channel and channelId again on every call, without reading or writing any stored
     * values. An APK entry with at least one part takes precedence over the manifest. Worked
     * cases: "lm01" gives channel "lm01" and channelId "349" from the table, and "lm01|999" gives
     * channelId "999" from the entry. Three or more parts set only channel and leave channelId as
     * it was before the call.
     */
    public static void initChannel() {
        String[] parts = readChannelFromApk(BaseApplication.application);
        Map<String, String> map = CHANNEL_IDS;
        // parts is null when no usable APK entry exists, and it is empty when the decoded text
        // holds only separators. Both cases fall through to the manifest lookup below.
        if (parts != null && parts.length > 0) {
            String name = parts[0];
            channel = name;
            // A single part is a name only, so its id has to come from the table. A name missing
            // from CHANNEL_IDS leaves channelId null.
            if (parts.length == 1) {
                channelId = map.get(name);
                return;
            } else {
                if (parts.length == 2) {
                    // The id in the entry is used as given, even when the table holds a different
                    // id for the same name.
                    channelId = parts[1];
                    return;
                }
                return;
            }
        }
        // Manifest fallback. Its name goes through the same table lookup, so a null or unknown
        // name also gives a null channelId.
        String umengChannel = getUmengChannel();
        channel = umengChannel;
        channelId = map.get(umengChannel);
    }

    // Loads the stored channel and its id; when missing, resolves them and stores them.
    public static void initSysChannel() {
        // Storage keys are the enum constant names, so renaming a constant would stop previously
        // stored values from being found.
        String key = AppSettings.KEYS.SYS_CHANNEL_PREF.name();
        MMKV mmkv = MMKV.defaultMMKV();
        // decodeString returns the given default "" when nothing is stored, and the null branch
        // covers defaultMMKV returning null. In both cases sysChannel ends up as "".
        String saved = mmkv != null ? mmkv.decodeString(key, "") : null;
        sysChannel = saved == null ? "" : saved;
        String idKey = AppSettings.KEYS.SYS_CHANNEL_ID_PREF.name();
        MMKV mmkv2 = MMKV.defaultMMKV();
        String storedId = "";
        // The id is read the same way as the channel. A null or missing value also becomes "".
        String savedId = mmkv2 != null ? mmkv2.decodeString(idKey, "") : null;
        if (savedId != null) {
            storedId = savedId;
        }
        sysChannelId = storedId;
        // A non-empty stored channel always ends the method in this branch. The APK and manifest
        // are not read again, so sysChannel can differ from channel when an update ships a
        // different entry.
        if (!TextUtils.isEmpty(sysChannel)) {
            // The channel is stored but its id is not: the id is taken from CHANNEL_IDS, and both
            // values are passed to CacheUtil.save. An unknown name leaves sysChannelId null and
            // saves no id, so this lookup repeats on the next call.
            if (TextUtils.isEmpty(sysChannelId)) {
                String id = CHANNEL_IDS.get(sysChannel);
                sysChannelId = id;
                if (sysChannel != null) {
                    CacheUtil.save(sysChannel, AppSettings.KEYS.SYS_CHANNEL_PREF.name());
                }
                if (id != null) {
                    CacheUtil.save(id, AppSettings.KEYS.SYS_CHANNEL_ID_PREF.name());
                }
                return;
            }
            return;
        }
        // Nothing non-empty was stored, so the same resolution as initChannel runs. With three or
        // more parts, sysChannelId keeps the value read from storage above, and that value is
        // saved again below.
        String[] parts = readChannelFromApk(BaseApplication.application);
        Map<String, String> map = CHANNEL_IDS;
        if (parts != null && parts.length > 0) {
            String name = parts[0];
            sysChannel = name;
            // One part: the id comes from the table and is null for an unknown name.
            if (parts.length == 1) {
                sysChannelId = map.get(name);
            } else if (parts.length == 2) {
                // Two parts: the entry's own id is used and the table is not consulted.
                sysChannelId = parts[1];
            }
        } else {
            // Manifest fallback, used when the APK gives no parts.
            String umengChannel = getUmengChannel();
            sysChannel = umengChannel;
            sysChannelId = map.get(umengChannel);
        }
        // Null values are never passed to CacheUtil.save. A manifest without the key gives a null
        // sysChannel, so nothing is stored. An empty channel can be saved, but the early return
        // above needs a non-empty one, so the next call resolves everything again.
        if (sysChannel != null) {
            CacheUtil.save(sysChannel, AppSettings.KEYS.SYS_CHANNEL_PREF.name());
        }
        // The id is saved separately from the channel. A resolved name missing from the table
        // therefore stores only the channel, and the next call takes the branch that looks the id
        // up again.
        if (sysChannelId != null) {
            CacheUtil.save(sysChannelId, AppSettings.KEYS.SYS_CHANNEL_ID_PREF.name());
        }
    }
}

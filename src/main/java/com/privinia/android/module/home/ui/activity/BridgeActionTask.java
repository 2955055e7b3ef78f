package com.privinia.android.module.home.ui.activity;

import J.N;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ProxyInfo;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeMessage;
import com.privinia.android.module.home.core.ChatConfigs;
import com.privinia.android.module.home.core.jsbridge.model.GLMBean;
import com.privinia.android.module.home.core.jsbridge.model.GLMData;
import com.privinia.android.module.home.databinding.HomeActivityMainBinding;
import com.privinia.android.module.home.databinding.LayoutChatWelcomeCardBinding;
import com.privinia.android.module.home.model.AudioPlayBean;
import com.privinia.android.module.home.model.CommonGoodsBean;
import com.privinia.android.module.home.model.CommonGoodsData;
import com.privinia.android.module.home.model.JsFeedBackBean;
import com.privinia.android.module.home.model.ProductDetailBean;
import com.privinia.android.module.home.model.SearchBean;
import com.privinia.android.module.home.model.SearchData;
import com.privinia.android.module.home.module.buy.OpenOtherAppUtils;
import com.privinia.android.module.home.module.glm.GlmCore;
import com.privinia.android.module.home.module.speech.PlayType;
import com.privinia.android.module.home.ui.dialog.ChatReportDialog;
import com.privinia.android.module.home.ui.dialog.CommonGoodsDialog;
import com.privinia.android.module.home.ui.dialog.ProductDetailDialog;
import com.privinia.android.module.home.ui.dialog.SearchsDialog;
import com.privinia.android.module.home.ui.view.BarrageView;
import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeModule;
import com.google.gson.JsonElement;
import com.privinia.android.module.home.ui.view.ChatInputView;
import com.privinia.android.module.home.ui.view.CustomBottomSheetBehavior;
import com.privinia.android.module.home.ui.view.MsgState;
import com.ttnet.org.chromium.net.ProxyChangeListener;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import unnamed.AudioPlayer;
import unnamed.JsonMap;
import unnamed.ViewUtils;

/**
 * Runs one deferred action selected by kind. Kind 0 handles a bridge message for MainActivity,
 * kind 1 a bridge message for ProductDetailDialog, and every other kind an Intent for a
 * ProxyChangeListener.ProxyReceiver. The casts in run assume those pairings, and a mismatch throws
 * ClassCastException.
 */
public final class BridgeActionTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The first argument is stored as target and the third as payload. run reads them back as obj2
     * and obj, so callers must pass them in that order.
     */
    public BridgeActionTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                JsBridgeMessage jsBridgeMessage = (JsBridgeMessage) obj2;
                MainActivity mainActivity = (MainActivity) obj;
                String action = jsBridgeMessage.getAction();
                // Switching on hashCode only narrows the choice. Each case still compares the full
                // string, so a different action that shares a hash falls through to break and is
                // ignored.
                switch (action.hashCode()) {
                    case -2001759622:
                        if (action.equals("create_new_chat")) {
                            ((HomeActivityMainBinding) mainActivity.getBinding()).chatInputView.upMsgState(MsgState.IDLE);
                            mainActivity.getNativeCallJs().createChat(ChatConfigs.getChatLlmType());
                            break;
                        }
                        break;
                    case -1492257308:
                        if (action.equals("show_product_detail_dialog")) {
                            try {
                                JsonMap map = jsBridgeMessage.getMap();
                                if (map != null) {
                                    ProductDetailBean productDetailBean = null;
                                    try {
                                        productDetailBean = (ProductDetailBean) new Gson().fromJson(map.json, ProductDetailBean.class);
                                    } catch (Exception ignored) {
                                        // an unparsable payload is treated as missing
                                    }
                                    if (productDetailBean != null) {
                                        CommonGoodsData product = productDetailBean.getProduct();
                                        if (product != null) {
                                            ProductDetailDialog productDetailDialog = new ProductDetailDialog();
                                            productDetailDialog.setGoodsData(product);
                                            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                                            if (!supportFragmentManager.isStateSaved() && !supportFragmentManager.isDestroyed()) {
                                                productDetailDialog.show(supportFragmentManager, "ProductDetailDialog");
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable ignored) {
                                // failures while handling the message are ignored
                            }
                        }
                        break;
                    case -1268804099:
                        if (action.equals("show_search_dialog")) {
                            try {
                                JsonMap map = jsBridgeMessage.getMap();
                                if (map != null) {
                                    SearchBean searchBean = null;
                                    try {
                                        searchBean = (SearchBean) new Gson().fromJson(map.json, SearchBean.class);
                                    } catch (Exception ignored) {
                                        // an unparsable payload is treated as missing
                                    }
                                    if (searchBean != null) {
                                        Collection<SearchData> searchResult = searchBean.getSearchResult();
                                        // An absent or empty result list shows no dialog.
                                        if (searchResult != null && !searchResult.isEmpty()) {
                                            ArrayList<SearchData> searchs = searchBean.getSearchResult();
                                            SearchsDialog searchsDialog = new SearchsDialog();
                                            searchsDialog.setSearchList(searchs);
                                            FragmentManager supportFragmentManager2 = mainActivity.getSupportFragmentManager();
                                            searchsDialog.showSafely(supportFragmentManager2, "SearchsDialog");
                                        }
                                    }
                                }
                            } catch (Throwable ignored) {
                                // failures while handling the message are ignored
                            }
                        }
                        break;
                    case -1172070898:
                        if (action.equals("created_new_chat")) {
                            // The welcome card binding stays null until the card layout is
                            // inflated, and until then the loop restart is skipped.
                            LayoutChatWelcomeCardBinding layoutChatWelcomeCardBinding = mainActivity.getWelcomeCardBinding();
                            if (layoutChatWelcomeCardBinding != null) {
                                BarrageView barrageView = layoutChatWelcomeCardBinding.rvTip;
                                if (barrageView != null) {
                                    barrageView.startLoop();
                                }
                            }
                            ViewStub viewStub = ((HomeActivityMainBinding) mainActivity.getBinding()).vsCardTip;
                            ViewUtils.show(viewStub);
                            // This flag is set even when the stub was already shown.
                            mainActivity.setCardInflated(true);
                            break;
                        }
                        break;
                    case -533818222:
                        if (action.equals("input_message")) {
                            String dataByString = jsBridgeMessage.getDataByString("message");
                            ((HomeActivityMainBinding) mainActivity.getBinding()).chatInputView.setText(String.valueOf(dataByString));
                            break;
                        }
                        break;
                    case -315657302:
                        if (action.equals("show_common_product_dialog")) {
                            try {
                                JsonMap map = jsBridgeMessage.getMap();
                                if (map != null) {
                                    CommonGoodsBean commonGoodsBean = null;
                                    try {
                                        commonGoodsBean = (CommonGoodsBean) new Gson().fromJson(map.json, CommonGoodsBean.class);
                                    } catch (Exception ignored) {
                                        // an unparsable payload is treated as missing
                                    }
                                    if (commonGoodsBean != null) {
                                        Collection<CommonGoodsData> products = commonGoodsBean.getProducts();
                                        // An absent or empty product list shows no dialog.
                                        if (products != null && !products.isEmpty()) {
                                            ArrayList<CommonGoodsData> goods = commonGoodsBean.getProducts();
                                            CommonGoodsDialog commonGoodsDialog = new CommonGoodsDialog();
                                            commonGoodsDialog.setGoodsList(goods);
                                            FragmentManager supportFragmentManager4 = mainActivity.getSupportFragmentManager();
                                            commonGoodsDialog.showSafely(supportFragmentManager4, "CommonGoodsDialog");
                                        }
                                    }
                                }
                            } catch (Throwable ignored) {
                                // failures while handling the message are ignored
                            }
                        }
                        break;
                    case -191501435:
                        if (action.equals("feedback")) {
                            try {
                                JsonMap map = jsBridgeMessage.getMap();
                                if (map != null) {
                                    JsFeedBackBean jsFeedBackBean = null;
                                    try {
                                        jsFeedBackBean = (JsFeedBackBean) new Gson().fromJson(map.json, JsFeedBackBean.class);
                                    } catch (Exception ignored) {
                                        // an unparsable payload is treated as missing
                                    }
                                    if (jsFeedBackBean != null) {
                                        ChatReportDialog chatReportDialog = new ChatReportDialog();
                                        chatReportDialog.setSubmitCallback(() -> {
                                            mainActivity.getNativeCallJs().getJsBridge().sendToJs(JsBridgeModule.CHAT, "feedback_submitted", "{}");
                                            return kotlin.Unit.INSTANCE;
                                        });
                                        String session_id = jsFeedBackBean.getSession_id();
                                        // A null id becomes 0 and "12" becomes 12. A non-numeric
                                        // id throws NumberFormatException, which the outer catch
                                        // swallows, so no report dialog is shown at all.
                                        chatReportDialog.sessionId = session_id == null ? 0 : Integer.parseInt(session_id);
                                        String question_id = jsFeedBackBean.getQuestion_id();
                                        chatReportDialog.questionId = question_id == null ? 0 : Integer.parseInt(question_id);
                                        FragmentManager supportFragmentManager6 = mainActivity.getSupportFragmentManager();
                                        chatReportDialog.showSafely(supportFragmentManager6, "ChatReportDialog");
                                    }
                                }
                            } catch (Throwable ignored) {
                                // failures while handling the message are ignored
                            }
                        }
                        break;
                    case 865274934:
                        if (action.equals("buy_product")) {
                            try {
                                JsonMap map = jsBridgeMessage.getMap();
                                if (map != null) {
                                    // Only the nested "product" entry is parsed, not the whole
                                    // message. If that entry is not a JsonMap, the cast throws and
                                    // the outer catch swallows it.
                                    JsonElement productJson = map.values.get("product");
                                    if (productJson != null) {
                                        CommonGoodsData commonGoodsData = null;
                                        try {
                                            commonGoodsData = (CommonGoodsData) new Gson().fromJson(productJson, CommonGoodsData.class);
                                        } catch (Exception ignored) {
                                            // an unparsable payload is treated as missing
                                        }
                                        if (commonGoodsData != null) {
                                            OpenOtherAppUtils.OtherAppOpener.open(mainActivity, commonGoodsData);
                                        }
                                    }
                                }
                            } catch (Throwable ignored) {
                                // failures while handling the message are ignored
                            }
                        }
                        break;
                    case 939020987:
                        if (action.equals("change_input_view_state")) {
                            String dataByString2 = jsBridgeMessage.getDataByString("state");
                            // "0" hides the input and "1" shows it. Any other value, or a missing
                            // state, leaves visibility unchanged.
                            if ("0".equals(dataByString2)) {
                                ChatInputView chatInputView = ((HomeActivityMainBinding) mainActivity.getBinding()).chatInputView;
                                ViewUtils.hide(chatInputView);
                            }
                            if ("1".equals(dataByString2)) {
                                ChatInputView chatInputView2 = ((HomeActivityMainBinding) mainActivity.getBinding()).chatInputView;
                                ViewUtils.show(chatInputView2);
                                break;
                            }
                        }
                        break;
                    case 1439051160:
                        if (action.equals("auto_glm")) {
                            try {
                                JsonMap map = jsBridgeMessage.getMap();
                                if (map != null) {
                                    GLMBean gLMBean = null;
                                    try {
                                        gLMBean = (GLMBean) new Gson().fromJson(map.json, GLMBean.class);
                                    } catch (Exception ignored) {
                                        // an unparsable payload is treated as missing
                                    }
                                    // All three of bean, command and question_id must be present,
                                    // otherwise the message is dropped. Only the first command
                                    // entry is ever used.
                                    if (gLMBean != null && gLMBean.getCommand() != null && gLMBean.getQuestion_id() != null) {
                                        // With auto GLM disabled, the question is only reported
                                        // and never started.
                                        if (!mainActivity.getChatVm().isGlmEnabled()) {
                                            GlmCore glmCore = mainActivity.getChatVm().getGlmCore();
                                            if (glmCore != null) {
                                                glmCore.reportQuestion(gLMBean.getQuestion_id());
                                            }
                                        } else if (!mainActivity.getChatVm().isGlmEnabled()) {
                                            // With auto GLM enabled but not ready, the question is
                                            // reported only when the first command is a search.
                                            // Any other command is dropped.
                                            if (!gLMBean.getCommand().isEmpty()
                                                    && ((GLMData) gLMBean.getCommand().get(0)).isSearch()) {
                                                GlmCore glmCore2 = mainActivity.getChatVm().getGlmCore();
                                                if (glmCore2 != null) {
                                                    glmCore2.reportQuestion(gLMBean.getQuestion_id());
                                                }
                                            }
                                        } else {
                                            GlmCore glmCore3 = mainActivity.getChatVm().getGlmCore();
                                            if (glmCore3 != null) {
                                                glmCore3.startGlm((GLMData) gLMBean.getCommand().get(0), gLMBean.getQuestion_id(),
                                                        new ReportQuestionAction(mainActivity, gLMBean));
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable ignored) {
                                // failures while handling the message are ignored
                            }
                        }
                        break;
                    case 1909347083:
                        if (action.equals("play_audio")) {
                            try {
                                JsonMap map = jsBridgeMessage.getMap();
                                if (map != null) {
                                    AudioPlayBean audioPlayBean = null;
                                    try {
                                        audioPlayBean = (AudioPlayBean) new Gson().fromJson(map.json, AudioPlayBean.class);
                                    } catch (Exception ignored) {
                                        // an unparsable payload is treated as missing
                                    }
                                    if (audioPlayBean != null) {
                                        // State 0 stops playback only if something is playing. It
                                        // then resets the player and reports PlayType.DEFAULT.
                                        // Nothing is reported when the player was already idle.
                                        if (audioPlayBean.getState() == 0) {
                                            AudioPlayer audioPlayer = mainActivity.getChatVm().getAudioPlayer();
                                            if (audioPlayer != null) {
                                                MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
                                                if (mediaPlayer.isPlaying()) {
                                                    mediaPlayer.stop();
                                                    mediaPlayer.reset();
                                                    Function1 function1 = audioPlayer.stateCallback;
                                                    if (function1 != null) {
                                                        function1.invoke(PlayType.DEFAULT);
                                                    }
                                                }
                                            }
                                        } else if ("user".equals(audioPlayBean.getRole()) && audioPlayBean.getState() == 1) {
                                            String url = audioPlayBean.getUrl();
                                            if (url != null && url.length() != 0) {
                                                AudioPlayer audioPlayer2 = mainActivity.getChatVm().getAudioPlayer();
                                                if (audioPlayer2 != null) {
                                                    audioPlayer2.play(audioPlayBean.getUrl(), playType -> {
                                                        mainActivity.getNativeCallJs().getJsBridge().sendToJs(JsBridgeModule.CHAT, "play_audio_state", "{\\\"state\\\":" + playType.getState() + "}");
                                                        return kotlin.Unit.INSTANCE;
                                                    });
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable ignored) {
                                // failures while handling the message are ignored
                            }
                        }
                        break;
                    case 2032810415:
                        if (action.equals("sync_msg_state")) {
                            // The flag is set before the state is read, so it is true even when no
                            // state value arrives.
                            mainActivity.setMsgStateSynced(true);
                            String dataByString3 = jsBridgeMessage.getDataByString("state");
                            mainActivity.getBinding().clRoot.requestFocus();
                            // Only the exact text "1" means STREAM. Any other value, including a
                            // missing state, maps to IDLE.
                            MsgState msgState = "1".equals(String.valueOf(dataByString3)) ? MsgState.STREAM : MsgState.IDLE;
                            ((HomeActivityMainBinding) mainActivity.getBinding()).chatInputView.upMsgExportState(msgState);
                            break;
                        }
                        break;
                    default:
                        break;
                }
                return;
            }
            case 1: {
                JsBridgeMessage jsBridgeMessage = (JsBridgeMessage) obj2;
                ProductDetailDialog productDetailDialog = (ProductDetailDialog) obj;
                String action = jsBridgeMessage.getAction();
                if ("scroll_focus".equals(action)) {
                    String dataByString = jsBridgeMessage.getDataByString("state");
                    productDetailDialog.getCustomBehavior().setDraggable("0".equals(dataByString));
                } else if ("can_buy".equals(action)) {
                    // The loaded flag is set even when bottomView is still null.
                    productDetailDialog.setLoaded(true);
                    View bottomView = productDetailDialog.getBottomView();
                    if (bottomView != null) {
                        ViewUtils.show(bottomView);
                    }
                }
                return;
            }
            default: {
                ProxyChangeListener.ProxyReceiver receiver = (ProxyChangeListener.ProxyReceiver) obj2;
                Intent intent = (Intent) obj;
                BaseBundle extras = intent.getExtras();
                ProxyChangeListener.ProxyConfig proxyConfig = null;
                // With no extras, proxyConfig stays null and the call without configuration values
                // is made.
                if (extras != null) {
                    proxyConfig = ProxyChangeListener.ProxyConfig.fromProxyInfo((ProxyInfo) extras.get("android.intent.extra.PROXY_INFO"));
                }
                ProxyChangeListener listener = receiver.listener;
                long j = listener.nativePtr;
                // Nothing is forwarded while listener.nativePtr is 0.
                if (j != 0) {
                    if (proxyConfig != null) {
                        N.proxySettingsChangedTo(j, listener, proxyConfig.host, proxyConfig.port, proxyConfig.pacUrl, proxyConfig.exclusionList);
                        return;
                    } else {
                        N.proxySettingsChanged(j, listener);
                        return;
                    }
                }
                return;
            }
        }
    }
}

/*
 * Pushes locally stored notes to the server one at a time. A note whose attachment is not yet
 * uploaded first has its file sent through AliOssManager. The note itself is then posted through
 * ShortHandApi.synchData, and a success reply marks its row sysState 1 in the database. addQueen
 * and the timer in startTiming feed the static queue, and startLoop always works on the queue's
 * head. The upload and request callbacks call startLoop again, and that is what moves the queue
 * along. The isUploading flag guards attachment uploads, and inFlight holds the clientUuid of each
 * note from the start of its upload or sync until its reply or upload failure.
 */
package cn.mc.module.memo.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.mc.module.memo.bean.SynchDataBean;
import cn.mc.module.memo.constants.ShConstants;
import cn.mc.module.memo.data.api.ShortHandApi;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.alioss.AliFileCallBack;
import com.elrolia.basic.alioss.AliOssManager;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.db.DBManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SynData {
    /**
     * Set under the class lock in startLoop before an attachment is handled, and cleared when that
     * path ends: file missing, already uploaded, or an upload callback. While it is set, startLoop
     * leaves the head note in place and starts nothing.
     */
    private boolean isUploading;
    private static SynData synData;
    /**
     * Pending notes. startLoop only ever reads index 0, so notes are processed in the order they
     * were added. The list is static, so it is shared across the whole process.
     */
    private static List<TabShortHand> tabShortHands = new ArrayList<>();
    /**
     * Holds the clientUuids of notes that have an upload or sync outstanding, so the timer poll
     * does not queue them again. Collections.synchronizedSet makes each single add, remove or
     * contains call atomic.
     */
    private static final Set<String> inFlight = Collections.synchronizedSet(new HashSet<String>());

    private SynData() {

    }

    public static SynData getInstance() {
        if (synData == null) {
            synchronized (SynData.class) {
                if (synData == null) {
                    synData = new SynData();
                }
            }
        }
        return synData;
    }

    public void addQueen(TabShortHand tab) {
        // A note is queued once (its newest copy); a copy whose stored row is already synced stays out.
        for (int i = 0; i < tabShortHands.size(); i++) {
            if (tabShortHands.get(i).clientUuid.equals(tab.clientUuid)) {
                // Replacing in place keeps the note's queue position. For example, a note edited
                // while third in line stays third but sends its latest fields.
                tabShortHands.set(i, tab);
                startLoop();
                return;
            }
        }
        // Reached only for a note not already queued. A stored row with sysState 1 is already
        // synced, so the copy is dropped; a null result (no stored row) is still queued.
        TabShortHand stored = DBManager.getCascadeInstance(Utils.getContext()).liteOrmCascadeInstance.queryById(tab.clientUuid, TabShortHand.class);
        if (stored != null && stored.sysState == 1) {
            return;
        }
        tabShortHands.add(tab);
        startLoop();
    }

    // fileType：0.无附件 1.音频 2.图片 3.视频
    public void startLoop() {
        // Only the head is examined. Each path either starts one asynchronous upload or sync whose
        // callback calls startLoop again, or removes the head and recurses.
        if (tabShortHands.size() > 0) {
            TabShortHand tabShortHand = tabShortHands.get(0);
            // The note's own isUpload decides whether this attachment branch is entered. A note
            // with fileType NONE or isUpload 1 goes to the plain sync branch below.
            if (tabShortHand.fileType != ShConstants.FILE_TYPE_NONE && tabShortHand.isUpload != 1) {
                LogUtils.e("有附件的速记，可能需要上传。。。。。");
                // isUploading is checked outside and again inside the lock so that two callers
                // cannot both claim the upload slot. A head whose sysState is neither 0 nor 1
                // passes neither test and stays at the head.
                if (!isUploading) {
                    synchronized (SynData.class) {
                        if (!isUploading && tabShortHand.sysState == 0) {
                            LogUtils.e("锁门。。。。。");
                            isUploading = true;
                            if (tabShortHand.fileType == ShConstants.FILE_TYPE_VOICE && tabShortHand.soundFile.isUpload == 0) {
                                LogUtils.e("音频文件。。。。。");
                                if (tabShortHand.soundFile.isExists()) {
                                    upload(tabShortHand);
                                } else {
                                    // A note whose local file is gone is dropped, not retried
                                    // here. Its row keeps sysState 0, so a later timer poll queues
                                    // it again.
                                    tabShortHands.remove(tabShortHand);
                                    isUploading = false;
                                    startLoop();
                                }
                            } else if (tabShortHand.fileType == ShConstants.FILE_TYPE_VIDEO && tabShortHand.videoFile.isUpload == 0) {
                                LogUtils.e("视频文件。。。。。");
                                // A video needs both its video file and its cover image on disk
                                // before it is uploaded.
                                if (tabShortHand.videoFile.isLocalExists() && tabShortHand.videoFile.isLocalImageExists()) {
                                    upload(tabShortHand);
                                } else {
                                    tabShortHands.remove(tabShortHand);
                                    isUploading = false;
                                    startLoop();
                                }
                            } else if (tabShortHand.fileType == ShConstants.FILE_TYPE_IMAGE && tabShortHand.imgFile.isUpload == 0) {
                                LogUtils.e("图片文件。。。。。");
                                if (tabShortHand.imgFile.isExists()) {
                                    upload(tabShortHand);
                                } else {
                                    tabShortHands.remove(tabShortHand);
                                    isUploading = false;
                                    startLoop();
                                }
                            } else {
                                // Reached when the note's isUpload is not 1 but its file record is
                                // already uploaded, such as a video whose two parts have both
                                // finished. Only the note itself is synced.
                                LogUtils.e("该附件已经上传，开门直接去同步。。。。。");
                                synch(tabShortHand);
                                tabShortHands.remove(tabShortHand);
                                isUploading = false;
                            }
                        } else if (tabShortHand.sysState == 1) {
                            tabShortHands.remove(tabShortHand);
                            if (tabShortHands.size() > 0) {
                                startLoop();
                            }
                        }
                    }
                }
            } else {
                // Already-synced notes get no callback, so they are discarded and the next note is
                // tried at once.
                if (tabShortHand.sysState == 1) {
                    tabShortHands.remove(tabShortHand);
                    if (tabShortHands.size() > 0) {
                        startLoop();
                    }
                } else {
                    LogUtils.e("不需要上传直接同步。。。。。");
                    // The note leaves the queue as soon as the request is issued. The
                    // MyMcSubscriber callback later calls startLoop to take the next note.
                    synch(tabShortHand);
                    tabShortHands.remove(tabShortHand);
                    isUploading = false;
                }
            }
        }
    }

    public void synch(TabShortHand tabShortHand) {
        // The note is marked before the request goes out, so a poll in between cannot requeue it.
        // The subscriber clears the mark on either outcome. The request runs on the io scheduler,
        // and its callbacks arrive on the Android main thread, where they touch the database and
        // the queue.
        inFlight.add(tabShortHand.clientUuid);
        HttpManager.getHttpApi(Utils.getContext())
                .create(ShortHandApi.class)
                .synchData(new SynchDataBean(new SynchDataBean.ShorthandBean(tabShortHand)).toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyMcSubscriber(tabShortHand));
    }

    public void upload(TabShortHand tabShortHand) {
        // The note leaves the queue before its upload starts, so a failed upload does not put it
        // back. Only a later poll or addQueen call queues it again.
        tabShortHands.remove(tabShortHand);
        inFlight.add(tabShortHand.clientUuid);
        if (tabShortHand.fileType == ShConstants.FILE_TYPE_IMAGE) {
            AliOssManager.getInstance().ansyUploadFile(AliOssManager.UpFileType.IMAGE, tabShortHand.clientUuid, tabShortHand.imgFile.bigLocalPath, new MyAliFileCallBack(tabShortHand, getHttpUrlByType(2, tabShortHand.clientUuid)));
        } else if (tabShortHand.fileType == ShConstants.FILE_TYPE_VIDEO) {
            // Videos take two rounds. With no servicePath yet, the video file is sent (callback
            // type 1, .mp4 key). Once servicePath is set, the cover image is sent (callback type
            // 0, .jpg key). onSuccess requeues the note after the first round, so startLoop calls
            // upload again for the second.
            if (StringUtils.isEmpty(tabShortHand.videoFile.servicePath)) {
                AliOssManager.getInstance().ansyUploadFile(AliOssManager.UpFileType.VIDEO, tabShortHand.clientUuid, tabShortHand.videoFile.localPath, new MyAliFileCallBack(tabShortHand, 1, getHttpUrlByType(3, tabShortHand.clientUuid)));
            } else {
                AliOssManager.getInstance().ansyUploadFile(AliOssManager.UpFileType.IMAGE, tabShortHand.clientUuid, tabShortHand.videoFile.localImagePath, new MyAliFileCallBack(tabShortHand, 0, getHttpUrlByType(2, tabShortHand.clientUuid)));
            }

        } else if (tabShortHand.fileType == ShConstants.FILE_TYPE_VOICE) {
            AliOssManager.getInstance().ansyUploadFile(AliOssManager.UpFileType.VOICE, tabShortHand.clientUuid, tabShortHand.soundFile.localPath, new MyAliFileCallBack(tabShortHand, getHttpUrlByType(1, tabShortHand.clientUuid)));
        }
    }

    /**
     * Replaced on each startTiming call. The handler reposts to itself through this field.
     */
    public Handler handlerData = null;

    @SuppressLint("HandlerLeak")
    public void startTiming() {
        handlerData = null;
        // A Handler built with no Looper argument binds to the calling thread's Looper, so
        // startTiming must run on a thread that has one, such as the main thread.
        handlerData = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Polls the logged-in member's unsynced rows (sysState 0) and feeds them to
                // addQueen. This poll is how notes come back after a failed upload or a failed or
                // rejected sync.
                List<TabShortHand> lists = DBManager.getCascadeInstance(Utils.getContext()).liteOrmCascadeInstance.query(new QueryBuilder<TabShortHand>(TabShortHand.class).where(TabShortHand.SYSSTATE + "= ? and " + TabShortHand.MEMBERID + " = ? ", 0, LoginInfo.getInstance(Utils.getContext()).getMemberId()));
                if (lists != null) {
                    for (TabShortHand shortHand : lists) {
                        LogUtils.e("开始同步..............");
                        // A note still uploading or syncing is left to that run.
                        if (!inFlight.contains(shortHand.clientUuid)) {
                            addQueen(shortHand);
                        }
                    }
                }
                // The handler reposts itself one minute later only when isWifi returns non-zero. A
                // zero result stops polling until startTiming is called again.
                int isWifi = AppUtils.isWifi(AppManager.getAppManager().getCurrentActivity());
                if (isWifi != 0) {
                    handlerData.sendEmptyMessageDelayed(0, 1000 * 60);
                }
            }
        };
        // A zero delay makes the first poll run on the next pass of the looper, not inside this
        // call.
        handlerData.sendEmptyMessageDelayed(0, 0);
    }

    public class MyMcSubscriber implements Subscriber {
        TabShortHand tab;

        public MyMcSubscriber(TabShortHand tab) {
            this.tab = tab;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Unbounded demand lets every emitted result reach onNext.
            s.request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(Object o) {
            if (o instanceof BaseResultBean) {
                LogUtils.e("同步成功");
                BaseResultBean baseResultBean = (BaseResultBean) o;
                // Only a success result marks the note synced and saves it. Any other reply leaves
                // sysState 0, so the timer will retry the note.
                if (baseResultBean.isSuccess()) {
                    tab.sysState = 1;
                    DBManager.getCascadeInstance(Utils.getContext()).liteOrmCascadeInstance.update(tab);
                }
            }
            // These lines run whatever the reply, so the queue moves on even after a rejected
            // sync.
            inFlight.remove(tab.clientUuid);
            startLoop();
        }

        @Override
        public void onError(Throwable t) {
            // Does the same cleanup as onNext without touching the row, so the note stays unsynced
            // and the next poll can pick it up.
            inFlight.remove(tab.clientUuid);
            startLoop();
            LogUtils.e("同步失败");
        }

        @Override
        public void onComplete() {

        }
    }

    public class MyAliFileCallBack implements AliFileCallBack {

        TabShortHand tab;
        String objectKey;
        /**
         * Only the video branch reads this: 0 means the cover image and 1 means the video file.
         * The two-argument constructor leaves it at 0, and the image and voice branches never read
         * it.
         */
        int type;

        public MyAliFileCallBack(TabShortHand tab, String objectKey) {
            this.tab = tab;
            this.objectKey = objectKey;
        }

        public MyAliFileCallBack(TabShortHand tab, int type, String objectKey) {
            this.tab = tab;
            this.objectKey = objectKey;
            this.type = type;
        }

        @Override
        public void onSuccess(OSSRequest request, OSSResult result) {

            // Cleared first so the startLoop call at the end can begin the next attachment.
            isUploading = false;
            tab.updateTime = String.valueOf(System.currentTimeMillis());
            // Set for every file type, then reset to 0 below when a video still lacks one of its
            // two parts.
            tab.isUpload = 1;
            if (tab.fileType == ShConstants.FILE_TYPE_VOICE) {
                LogUtils.e("音频上传成功。。。");
                tab.soundFile.objectKey = objectKey;
                tab.soundFile.isUpload = 1;
                tab.soundFile.servicePath = "https://storage.example/" + objectKey;
                LogUtils.e("去同步数据。。。");
                synch(tab);
            } else if (tab.fileType == ShConstants.FILE_TYPE_VIDEO) {
                if (type == 0) {
                    LogUtils.e("封面上传成功。。。");
                    tab.videoFile.serviceImagePath = "https://storage.example/" + objectKey;
                } else if (type == 1) {
                    LogUtils.e("视频上传成功。。。");
                    tab.videoFile.servicePath = "https://storage.example/" + objectKey;
                }

                // The note is synced only once both the video URL and the cover URL are set.
                // Otherwise it goes back to the queue tail with isUpload 0, and startLoop uploads
                // the missing part. Meanwhile it stays in inFlight, so the poll does not add a
                // second copy.
                if (!StringUtils.isEmpty(tab.videoFile.servicePath) && !StringUtils.isEmpty(tab.videoFile.serviceImagePath)) {
                    LogUtils.e("封面视频全部成功，去同步数据。。。");
                    tab.videoFile.isUpload = 1;
                    synch(tab);
                } else {
                    tab.isUpload = 0;
                    tabShortHands.add(tab);
                }
            } else if (tab.fileType == ShConstants.FILE_TYPE_IMAGE) {
                LogUtils.e("图片上传成功。。。");
                tab.imgFile.isUpload = 1;
                tab.imgFile.bigServicePath = "https://storage.example/" + objectKey;
                tab.imgFile.objectKey = objectKey;
                LogUtils.e("去同步数据。。。");
                synch(tab);
            }
            // Moves the queue on. For voice and image the sync request is already out, so the next
            // head may start its own work while that request is still pending.
            startLoop();
        }

        @Override
        public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
            LogUtils.e("上传失败。。。");
            ToastUtils.showShort("上传失败。。。");
            // Clearing inFlight lets the next timer poll queue the note again.
            inFlight.remove(tab.clientUuid);
            isUploading = false;
            startLoop();
        }

        @Override
        public void onProgress(Object request, long currentSize, long totalSize) {
            Log.e("", "");
        }
    }

    /*
     * type 类型：1.音频 2.图片 3.视频
     */
    public String getHttpUrlByType(int type, String clientUuid) {
        Long userId = ParseUtil.parseLong(LoginInfo.getInstance(Utils.getContext()).getUserId());
        // Integer division groups user ids into folders of 10000. For example, userId 123456 gives
        // folder 12, so an image key becomes
        // Documents/12/MedioData/Image/<yyyy-MM-dd>/<clientUuid>.jpg.
        Long folder = userId / 10000;
        String date = DateUtil.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd");
        if (type == 2) {
            return "Documents/" + folder + "/MedioData/Image/" + date + "/" + clientUuid + ".jpg";
        } else if (type == 3) {
            return "Documents/" + folder + "/MedioData/Video/" + date + "/" + clientUuid + ".mp4";
        } else if (type == 1) {
            return "Documents/" + folder + "/MedioData/Voice/" + date + "/" + clientUuid + ".wav";
        }
        // Any other type yields an empty key.
        return "";
    }
}

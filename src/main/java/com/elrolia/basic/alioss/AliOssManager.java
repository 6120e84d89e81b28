/*
 * Wraps one shared Alibaba Cloud OSS client that uploads, downloads, checks and inspects objects
 * in the mc-client-file bucket. getInstance builds the client lazily, once. Uploads go through
 * ansyUploadFile, which validates its input and then picks a single put or a resumable upload by
 * file size, after getObjectkeyByFileType rewrites the bare file name into a per-user, per-day
 * path. The download, picture, existence and head calls take the object key as given, without that
 * rewriting. Each AliFileCallBack serves as both the progress and the completion callback.
 */
package com.elrolia.basic.alioss;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.io.File;
import java.text.MessageFormat;

/**
 * 阿里云操作
 */

public class AliOssManager {

    //上传文件类型
    public enum  UpFileType
    {
        VIDEO,//视频
        VOICE,//音频
        IMAGE;//图片
    }

    public final static int OSS_SUCCESS = 122;//上传成功
    public final static int OSS_FAILURE = 123;//上传失败
    public final static int OSS_ERROR1 = 124;
    public final static int OSS_ERROR2 = 125;

    /**
     * Created once in the constructor and shared by every request method, so the timeouts,
     * concurrency limit and retry count set below apply to all transfers.
     */
    private OSS oss;
    private AliOssManager() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID","YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); //连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); //失败后最大重试次数
        OSSLog.enableLog();
        conf.setIpWithHeader(Uri.parse(ApiConstant.OSS_ENDPOINT).getAuthority()); // an IP endpoint needs its Host value
        oss = new OSSClient(Utils.getContext(), ApiConstant.OSS_ENDPOINT, credentialProvider, conf);
    }
    /**
     * volatile is what makes the double-checked locking in getInstance work: without it, another
     * thread could see a non-null reference to a manager that is not yet fully constructed.
     */
    private static volatile AliOssManager instance;
    public static AliOssManager getInstance() {
        if (instance == null) {
            // 双重检查加锁实现单例
            synchronized (AliOssManager.class) {
                if (instance == null) {
                    instance = new AliOssManager();
                }
            }
        }
        return instance;
    }

    /**
     * 图片在oss中的规划路径
     * @param objectKey
     * @return
     */
    private String getImageObjectKey(String objectKey) {
        // userId / 10000 is integer division, so user 123456 gives folder 12 and key abc becomes
        // Documents/12/MedioData/Image/<today>/abc.jpg. MessageFormat renders the number with the
        // locale's number format, so quotients of 1000 or more carry a grouping separator.
        Long userId = ParseUtil.parseLong(LoginInfo.getInstance(Utils.getContext()).getUserId());
        //Documents/<UserId/10000（向下取整）>/MedioData/Image/<CreatTime(yyyy-MM-dd)>/<文件名>.jpg
        String curTime=DateUtil.timeStampToString(System.currentTimeMillis(),"yyyy-MM-dd");
        String uri = MessageFormat.format("Documents/{0}/MedioData/Image/{1}/{2}.jpg", userId / 10000, curTime, objectKey);
        return uri;
    }

    /**
     * 视频在oss中的规划路径
     * @param objectKey
     * @return
     */
    private String getVideoObjectKey(String objectKey) {
        // Same layout as the image path, but under Video with a .mp4 suffix; the date is taken at
        // call time, so the same name uploaded on two different days yields two different keys.
        Long userId = ParseUtil.parseLong(LoginInfo.getInstance(Utils.getContext()).getUserId());
        //  Documents/<UserId/10000（向下取整）>/MedioData/Video/<CreatTime(yyyy-MM-dd)>/<文件名>.mp4
        String curTime = DateUtil.timeStampToString(System.currentTimeMillis(),"yyyy-MM-dd");
        String uri = MessageFormat.format("Documents/{0}/MedioData/Video/{1}/{2}.mp4", userId / 10000, curTime, objectKey);
        return uri;
    }

    /**
     * 音频或录音在oss中的规划路径
     * @param objectKey
     * @return
     */
    private String getVoiceObjectKey(String objectKey) {
        // Voice files land under Voice with a .wav suffix whatever the source file's format.
        Long userId = ParseUtil.parseLong(LoginInfo.getInstance(Utils.getContext()).getUserId());
        // Documents/<UserId/10000（向下取整）>/MedioData/Voice/<CreatTime(yyyy-MM-dd)>/<文件名>.wav
        String curTime = DateUtil.timeStampToString(System.currentTimeMillis(),"yyyy-MM-dd");
        String uri = MessageFormat.format("Documents/{0}/MedioData/Voice/{1}/{2}.wav", userId / 10000, curTime, objectKey);
        return uri;
    }

    /**
     * 普通上传
     * @param objectKey
     *            文件名
     * @param uploadFilePath
     *            文件路径
     * @param back
     *            回调
     */
    private OSSAsyncTask asyncNormalUploadFile(UpFileType fileType,String objectKey, String uploadFilePath,AliFileCallBack back) {
        // The caller's bare name is replaced by the full path here; back receives both the
        // progress updates and the final success or failure.
        objectKey = getObjectkeyByFileType(fileType, objectKey);
        PutObjectRequest put = new PutObjectRequest("mc-client-file", objectKey, uploadFilePath);
        // 设置进度的回调
        put.setProgressCallback(back);
        return oss.asyncPutObject(put, back);
    }

    /**
     * 通过文件类型获取上传路径
     * @param fileType
     * @param objectKey
     * @return
     */
    private String getObjectkeyByFileType(UpFileType fileType,String objectKey){
        // A null fileType matches no branch, and the name is then returned unchanged as the object
        // key.
        if(fileType == UpFileType.IMAGE){
            objectKey=  getImageObjectKey(objectKey);
        }else if(fileType == UpFileType.VIDEO){
            objectKey=  getVideoObjectKey(objectKey);
        }else if(fileType == UpFileType.VOICE){
            objectKey=  getVoiceObjectKey(objectKey);
        }
        return objectKey;
    }

    /**
     * 分片上传
     * @param fileType
     * @param objectKey
     * @param uploadFilePath
     */
    private OSSAsyncTask asyncResumableUpload(UpFileType fileType,String objectKey, String uploadFilePath, AliFileCallBack back) {

        // Uses the same key mapping and callback wiring as asyncNormalUploadFile, differing only
        // in the request type.
        objectKey = getObjectkeyByFileType(fileType, objectKey);

        ResumableUploadRequest request = new ResumableUploadRequest("mc-client-file", objectKey, uploadFilePath); // 请求对象
        // 设置上传过程回调
        request.setProgressCallback(back);

        return oss.asyncResumableUpload(request, back);
    }

    /**
     * 上传文件，大于100KB时分片上传
     * @param fileType
     *            文件类型
     * @param objectKey
     *            文件名
     * @param uploadFilePath
     *            文件路径
     * @param back
     *            回调函数
     */
    public void ansyUploadFile(UpFileType fileType,final String objectKey,
                                final String uploadFilePath, AliFileCallBack back) {

        // File.length() returns 0 for a missing file, so a nonexistent path ends in the
        // invalid-file branch; each rejected case only logs, and back is not called.
        File file = new File(uploadFilePath);
        long fileSize = file.length();//文件大小
        if(TextUtils.isEmpty(objectKey)){
            LogUtils.e("objectKey不能为空");
            return;
        }
        if(TextUtils.isEmpty(uploadFilePath)){
            LogUtils.e("uploadFilePath不能为空");
            return;
        }
        if(fileSize==0){
            LogUtils.e("无效文件");
            return;
        }

        // Integer division: 102400 to 103423 bytes give 100 and take the single put, while 103424
        // bytes give 101 and switch to resumable upload. The returned task is discarded, so
        // callers cannot cancel through it.
        if(fileSize/1024>100){
            asyncResumableUpload(fileType,objectKey, uploadFilePath,back);
        }else{
            asyncNormalUploadFile(fileType,objectKey, uploadFilePath, back);
        }
    }


    /**
     * 异步下载文件
     *
     * @param objectKey
     *            oss 名字
     * @param back
     *            回调
     *
     */
    public OSSAsyncTask asyncDownFile(String objectKey, AliFileCallBack back) {
        // The key is used exactly as given, so downloading an uploaded file needs the full
        // generated path, not the bare name that was passed to ansyUploadFile.
        GetObjectRequest getFile = new GetObjectRequest("mc-client-file", objectKey);
        //在长时间下载时监测下载进度
        getFile.setProgressListener(back);
        return oss.asyncGetObject(getFile, back);
    }

    /**
     * 异步下载图片 width:宽度 height:高度
     * @param objectKey
     */
    public OSSAsyncTask asyncGetPicture(String objectKey, String width,String height,OSSCompletedCallback oSSCompletedCallback) {
        GetObjectRequest getPicture = new GetObjectRequest("mc-client-file", objectKey);
        // Width and height are pasted in as text, so 200 and 100 give
        // image/resize,m_fixed,w_200,h_100; the callback receives the processed image rather than
        // the stored original.
        getPicture.setxOssProcess("image/resize,m_fixed,w_"+width+",h_"+height);
        return oss.asyncGetObject(getPicture, oSSCompletedCallback);
    }

    /**
     * oss 上文件是否存在
     * @param objectKey
     * oss 文件名
     * @throws ClientException
     *             If any client side error occurs, such as IOException,
     *             unable to resolve host, unable to parse response, etc.
     * @throws ServiceException
     *             If the service returns an error.
     */
    public boolean isExitInOss(String objectKey) throws ClientException,ServiceException

    {
        boolean isExist = false;
        try {
            // doesObjectExist runs synchronously, unlike the other calls here, so this blocks the
            // calling thread; both exception types are logged and rethrown, so callers still have
            // to handle them.
            isExist = oss.doesObjectExist("mc-client-file", objectKey);
        }catch (ClientException e) {
            // 本地异常如网络异常等
            e.printStackTrace();
            throw e;
        } catch (ServiceException e) {
            // 服务异常
            LogUtils.i("============服务异常===========");
            LogUtils.e("ErrorCode", e.getErrorCode());
            LogUtils.e("RequestId", e.getRequestId());
            LogUtils.e("HostId", e.getHostId());
            LogUtils.e("RawMessage", e.getRawMessage());
            LogUtils.e("==============================");
            throw e;
        }
        if (isExist) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * oss 上获取文件信息
     */
    public void getOssFileInfo(final String objectKey, OSSCompletedCallback ossCompletedCallback)
    {
        // Fetches only the object's metadata, delivered asynchronously to ossCompletedCallback;
        // the key is not mapped.
        HeadObjectRequest head = new HeadObjectRequest("mc-client-file", objectKey);
        oss.asyncHeadObject(head, ossCompletedCallback);
    }

}

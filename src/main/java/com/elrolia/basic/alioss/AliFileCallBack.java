package com.elrolia.basic.alioss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/** One callback for an OSS transfer: its result and its progress. */
@SuppressWarnings("rawtypes")
public interface AliFileCallBack extends OSSCompletedCallback, OSSProgressCallback {
}

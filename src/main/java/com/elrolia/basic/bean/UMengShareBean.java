package com.elrolia.basic.bean;

import java.io.Serializable;

/** What a share dialog shares. */
public class UMengShareBean implements Serializable {
}

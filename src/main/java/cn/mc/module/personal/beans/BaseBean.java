/*
 * Base of the reply beans: isSuccess is true only when code is 0.
 */
package cn.mc.module.personal.beans;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int code;
    public String message;

    public boolean isSuccess() {
        return code == 0;
    }
}

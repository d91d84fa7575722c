/*
 * System and custom template kinds with unchanging code and label, plus a lookup from a nullable
 * boxed code.
 */
package com.tortelin.trainer.enums;

public enum ProtocolTemplate {
    SYSTEM(1, "系统模板"),
    CUSTOM(2, "自定义模板");


    private final String desc;
    private final Integer value;

    ProtocolTemplate(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getValue() {
        return value;
    }

    public static ProtocolTemplate valueOf(Integer protocolType) {
        // This check is needed before the switch, which would unbox null and throw; null therefore
        // means SYSTEM, like 1 and unknown codes.
        if (protocolType == null) return SYSTEM;
        switch (protocolType) {
            case 2:
                return CUSTOM;
            case 1:
            default:
                return SYSTEM;
        }
    }
}

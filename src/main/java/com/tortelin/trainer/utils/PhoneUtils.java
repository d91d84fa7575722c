/*
 * Checks a phone number against rules for its region and returns a Chinese error message, or an
 * empty string when the number is accepted. A number starting with T in either case skips all
 * checks. Otherwise every non-digit is removed, and a switch on the exact countryCode string picks
 * the length and prefix rules. Unknown codes only get a 7 to 15 digit length check.
 */
package com.tortelin.trainer.utils;

/**
 * 手机号格式验证工具类
 */
public class PhoneUtils {

    /**
     * 根据不同地区代码验证手机号格式
     *
     * @param countryCode  地区代码（如 +86, +852 等）
     * @param phoneNumber 手机号码
     * @return 验证消息，如果格式正确则返回空字符串
     */
    public static String getPhoneValidationMessage(String countryCode, String phoneNumber) {
        // Runs before countryCode is read. Input made only of separators passes this check but is
        // empty after cleaning, so it fails the region's length check.
        if (phoneNumber == null || phoneNumber.length() == 0) {
            return"手机号不能为空";
        }

        if (phoneNumber.toUpperCase().startsWith("T")) {
            return "";
        }

        // 移除可能存在的空格、横线等分隔符
        String cleanedPhone = phoneNumber.replaceAll("[^0-9]", "");

        // A null countryCode throws NullPointerException here.
        switch (countryCode) {
            case "+86": // 中国大陆
                if (cleanedPhone.length() != 11) {
                    return "中国手机号必须为11位";
                }

                if (!cleanedPhone.startsWith("1")) {
                    return "中国手机号必须以1开头";
                }
                return "";
            case "+852": // 中国香港
                if (cleanedPhone.length() != 8) {
                    return "香港手机号必须为8位";
                }

                if (!cleanedPhone.matches("^[569]\\d{7}$")) {
                    return "香港手机号格式不正确";
                }
                return "";
            case "+853": // 中国澳门
                if (cleanedPhone.length() != 8) {
                    return "澳门手机号必须为8位";
                }

                if (!cleanedPhone.matches("^[68]\\d{7}$")) {
                    return "澳门手机号格式不正确";
                }
                return "";
            case "+886": // 中国台湾
                // This branch handles any number that is not a 10-digit 09 number. For example,
                // 912345678 is accepted by the 9-digit pattern, while 0912345678 skips the branch
                // and is checked below.
                if (cleanedPhone.length() != 10 || !cleanedPhone.startsWith("09")) {
                    // 如果没有09开头，但其他部分符合，我们也接受

                    if (cleanedPhone.length() != 9) {
                        return "台湾手机号必须为9位或10位(09开头)";
                    }

                    if (!cleanedPhone.matches("^9\\d{8}$")) {
                        return "台湾手机号格式不正确";
                    }
                    return "";
                }

                if (!cleanedPhone.matches("^09\\d{8}$")) {
                    return "台湾手机号格式不正确";
                }
                return "";
            case "+1": // 美国/加拿大
                if (cleanedPhone.length() != 10) {
                    return "美国手机号必须为10位";
                }

                // 美国手机号的验证规则比较复杂，这里提供一个基本验证
                // 实际应用中可能需要更复杂的规则
                if (!cleanedPhone.matches("[2-9]\\d{2}[2-9]\\d{6}$")) {
                    return "美国手机号格式不正确";
                }
                return "";
            case "+44": // 英国
                // Length is checked before the prefix; an 11 digit number may also begin with
                // the leading 0, as in 07.
                if (cleanedPhone.length() < 10 || cleanedPhone.length() > 11) {
                    return "英国手机号必须为10位或11位";
                }

                // 英国手机号的验证规则
                if (!cleanedPhone.startsWith("7")
                        && !(cleanedPhone.length() == 11 && cleanedPhone.startsWith("07"))) {
                    return "英国手机号必须以7开头";
                }
                return "";
            case "+65": // 新加坡
                if (cleanedPhone.length() != 8) {
                    return "新加坡手机号必须为8位";
                }

                if (!cleanedPhone.matches("^[3689]\\d{7}$")) {
                    return "新加坡手机号格式不正确";
                }
                return "";
            default:
                // 通用验证 - 至少应该有足够的位数
                if (cleanedPhone.length() < 7 || cleanedPhone.length() > 15) {
                    return "手机号长度不正确";
                }
                return "";
        }
    }

    /**
     * 检查中国手机号的号段前缀是否合法
     *
     * @param prefix 号段前缀
     * @return 是否合法
     */
    private static boolean isValidChinaMobilePrefix(String prefix) {
        // contains() accepts any run of consecutive digits from the string, such as 5 or 567, but
        // rejects 35 or 10.
        return "3456789".contains(prefix);
    }
}

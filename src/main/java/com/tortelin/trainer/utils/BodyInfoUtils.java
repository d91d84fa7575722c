/*
 * Builds reference ranges for body-composition indicators and the texts shown for each level. Each
 * values method replaces a missing or non-positive age, height or weight with a default. It then
 * chooses fixed thresholds by sex and age band, or scales them by height squared or by weight, and
 * rounds the results to one decimal. The DetailDesc and AdviceDesc methods return the matching
 * texts in band order. The fat-mass and muscle-mass ranges reuse the body-fat and muscle-rate
 * tables, so the two views of each measure stay consistent.
 */
package com.tortelin.trainer.utils;

/**
 * 体测指标的参考范围和各等级的说明、建议（体测分析页的区间条使用）。
 * <p>
 * 返回的数组格式与区间条对应：三个分界值的指标为 {分界1, 分界2, 分界3, 下限, 上限}；
 * 两个分界值的为 {分界1, 分界2, 下限, 上限}；一个分界值的为 {分界, 下限, 上限}。
 * sex 取 SexEnum 的 index：0 男，1 女。年龄、身高、体重为空时按 30 岁、170cm、65kg 计算。
 */
public class BodyInfoUtils {

    private static final int DEFAULT_AGE = 30;
    private static final double DEFAULT_HEIGHT = 170;
    private static final double DEFAULT_WEIGHT = 65;

    /**
     * Only 0 counts as male; any other value takes the female branch.
     */
    private static boolean isMan(int sex) {
        return sex == 0;
    }

    private static int age(Integer age) {
        // A null, zero or negative age becomes 30.
        return age == null || age <= 0 ? DEFAULT_AGE : age;
    }

    private static double weight(Double weight) {
        return weight == null || weight <= 0 ? DEFAULT_WEIGHT : weight;
    }

    /**
     * 身高（米）的平方。
     */
    private static double heightSquare(Double height) {
        // For example, height 180 gives 1.8 m and 3.24, while a missing height uses 1.7 m and
        // 2.89.
        double h = (height == null || height <= 0 ? DEFAULT_HEIGHT : height) / 100.0;
        return h * h;
    }

    private static double round1(double val) {
        // Rounds half up to one decimal; for example, 53.465 becomes 534.65, then 535, then 53.5.
        return Math.round(val * 10) / 10.0;
    }

    // ---------------- 体重：按 BMI 18.5 / 24 / 28 换算 ----------------

    public static double[] getWeightVals2(int sex, Double height) {
        // For example, height 170 gives h2 = 2.89, so the cut points are 53.5, 69.4 and 80.9 kg,
        // and the lower bound is 40.5 kg.
        double h2 = heightSquare(height);
        return new double[]{round1(18.5 * h2), round1(24 * h2), round1(28 * h2), round1(14 * h2), round1(35 * h2)};
    }

    public static String[] getWeightDetailDesc() {
        return new String[]{
                "体重低于标准范围，身体能量储备不足，可能伴随肌肉量偏低。",
                "体重处于标准范围，请继续保持。",
                "体重高于标准范围，需关注体脂率，避免脂肪继续堆积。",
                "体重明显超标，患心血管疾病、糖尿病等慢性病的风险增加。"};
    }

    public static String[] getWeightAdviceDesc() {
        return new String[]{
                "适当增加热量和蛋白质摄入，配合力量训练增加肌肉量。",
                "保持均衡饮食和规律运动。",
                "控制饮食总热量，增加有氧运动和力量训练。",
                "在教练指导下制定减脂计划，控制饮食，坚持有氧运动配合力量训练。"};
    }

    // ---------------- 体脂率（%） ----------------

    public static double[] getBodyFatRateVals(int sex, Integer age) {
        // Ages 30 and above, including the default age, use thresholds one point higher.
        boolean older = age(age) >= 30;
        if (isMan(sex)) {
            // For example, a 25-year-old man gets {10, 20, 25, 0, 40}.
            return older ? new double[]{11, 21, 26, 0, 40} : new double[]{10, 20, 25, 0, 40};
        } else {
            return older ? new double[]{21, 31, 36, 0, 50} : new double[]{20, 30, 35, 0, 50};
        }
    }

    public static String[] getBodyFatRateDetailDesc() {
        return new String[]{
                "体脂率偏低，脂肪储备不足，可能影响激素水平和免疫力。",
                "体脂率处于标准范围，身体成分良好。",
                "体脂率偏高，脂肪较多，需注意控制。",
                "体脂率过高，属于肥胖，健康风险明显增加。"};
    }

    public static String[] geBodyFatRateAdviceDesc() {
        return new String[]{
                "适当增加健康脂肪和总热量摄入，保证营养均衡。",
                "保持当前的饮食和运动习惯。",
                "减少高糖高脂食物，每周进行 3 次以上有氧运动。",
                "在教练指导下进行系统减脂，控制饮食并坚持有氧和力量训练。"};
    }

    // ---------------- BMI ----------------

    public static double[] getBMIVals() {
        // Fixed BMI cut points that do not depend on the person.
        return new double[]{18.5, 24, 28, 10, 40};
    }

    public static String[] getBmiDetailDesc() {
        return new String[]{
                "BMI 低于 18.5，体型偏瘦。",
                "BMI 处于 18.5 至 24 之间，体型正常。",
                "BMI 处于 24 至 28 之间，属于超重。",
                "BMI 达到 28 以上，属于肥胖。"};
    }

    public static String[] getBmiAdviceDesc() {
        return new String[]{
                "增加营养摄入，配合力量训练增重增肌。",
                "保持健康的生活方式。",
                "控制饮食，增加运动量，逐步降低体重。",
                "制定减重计划，控制饮食并坚持规律运动。"};
    }

    // ---------------- 腰臀比 ----------------

    public static double[] getWhrVals(int sex) {
        // Two cut points followed by the lower and upper bounds; for example, a man's standard
        // band is 0.9 to 1.0.
        if (isMan(sex)) {
            return new double[]{0.9, 1.0, 0.6, 1.2};
        } else {
            return new double[]{0.8, 0.9, 0.5, 1.1};
        }
    }

    public static String[] getWhrDetailDesc() {
        return new String[]{
                "腰臀比处于标准范围，腹部脂肪分布正常。",
                "腰臀比偏高，腹部脂肪偏多。",
                "腰臀比过高，属于腹型肥胖，代谢疾病风险增加。"};
    }

    public static String[] getWhrAdviceDesc() {
        return new String[]{
                "保持当前的饮食和运动习惯。",
                "减少精制碳水和油脂摄入，增加有氧运动和核心训练。",
                "在教练指导下减脂，重点减少腹部脂肪，控制饮食。"};
    }

    // ---------------- 基础代谢（kcal） ----------------

    public static double[] getBmrVals(Integer age, int sex) {
        int a = age(age);
        double standard;
        if (isMan(sex)) {
            // For example, a 45-year-old woman gets 1170, which gives {1170, 585.0, 1872.0}.
            if (a < 18) standard = 1610;
            else if (a < 30) standard = 1550;
            else if (a < 50) standard = 1500;
            else if (a < 70) standard = 1350;
            else standard = 1220;
        } else {
            if (a < 18) standard = 1300;
            else if (a < 30) standard = 1210;
            else if (a < 50) standard = 1170;
            else if (a < 70) standard = 1110;
            else standard = 1010;
        }
        // One reference value, followed by bounds at 0.5 and 1.6 times that value.
        return new double[]{standard, round1(standard * 0.5), round1(standard * 1.6)};
    }

    public static String[] getBmrDetailDesc() {
        return new String[]{
                "基础代谢低于同年龄同性别的参考值，身体日常消耗偏少。",
                "基础代谢达到参考值，身体日常消耗正常。"};
    }

    public static String[] getBmrAdviceDesc() {
        return new String[]{
                "通过力量训练增加肌肉量，可有效提高基础代谢。",
                "保持规律的力量训练和充足的蛋白质摄入。"};
    }

    // ---------------- 肌肉率（%）和肌肉量（kg） ----------------

    public static double[] getMuscleRateVals(Integer age, int sex) {
        // Ages 60 and above lower both cut points by 2.
        double offset = age(age) >= 60 ? 2 : 0;
        if (isMan(sex)) {
            return new double[]{70 - offset, 80 - offset, 100};
        } else {
            return new double[]{60 - offset, 70 - offset, 100};
        }
    }

    public static double[] getMuscleVals(Integer age, int sex, Double weight) {
        double w = weight(weight);
        double[] rate = getMuscleRateVals(age, sex);
        // For example, a 30-year-old man weighing 70 kg gets {49.0, 56.0, 70.0}; the last entry is
        // the full body weight.
        return new double[]{round1(w * rate[0] / 100), round1(w * rate[1] / 100), round1(w)};
    }

    public static String[] getMuscleDetailDesc() {
        return new String[]{
                "肌肉偏少，力量和代谢水平可能偏低。",
                "肌肉处于标准范围。",
                "肌肉较发达，身体素质良好。"};
    }

    public static String[] getMuscleAdviceDesc() {
        return new String[]{
                "坚持力量训练，保证蛋白质摄入，逐步增加肌肉。",
                "保持规律的力量训练。",
                "保持训练，注意训练后的恢复和营养补充。"};
    }

    // ---------------- 骨骼肌（kg），按身高平方换算 ----------------

    public static double[] getSkeletalMuscle(Integer age, int sex, Double height) {
        double h2 = heightSquare(height);
        double low;
        double high;
        if (isMan(sex)) {
            low = 9.5;
            high = 11.5;
        } else {
            low = 7.5;
            high = 9.5;
        }
        // For ages 60 and above, both per-square-metre factors drop by 0.5 before scaling.
        if (age(age) >= 60) {
            low -= 0.5;
            high -= 0.5;
        }
        // For example, a 40-year-old man of 180 cm (h2 = 3.24) gets cut points 30.8 and 37.3 and
        // bounds 15.4 and 55.9.
        return new double[]{round1(low * h2), round1(high * h2), round1(low * h2 * 0.5), round1(high * h2 * 1.5)};
    }

    public static String[] getSkeletalMuscleDetailDesc() {
        return new String[]{
                "骨骼肌偏少，运动能力和骨骼保护可能不足。",
                "骨骼肌处于标准范围。",
                "骨骼肌较发达，运动能力良好。"};
    }

    public static String[] getSkeletalMuscleAdviceDesc() {
        return new String[]{
                "加强全身力量训练，尤其是下肢和背部大肌群，保证蛋白质摄入。",
                "保持规律的力量训练。",
                "保持训练强度，注意休息和恢复。"};
    }

    // ---------------- 脂肪量（kg），体脂率分界乘以体重 ----------------

    public static double[] getFatPercentVals(int sex, Integer age, Double weight) {
        double w = weight(weight);
        double[] rate = getBodyFatRateVals(sex, age);
        // Every entry, including the bounds, is scaled, so the five-element layout is kept; for
        // example, a 35-year-old man weighing 80 kg gets {8.8, 16.8, 20.8, 0.0, 32.0}.
        double[] vals = new double[rate.length];
        for (int i = 0; i < rate.length; i++) {
            vals[i] = round1(w * rate[i] / 100);
        }
        return vals;
    }

    // ---------------- 水分率（%） ----------------

    public static double[] getWaterRateVals(Integer age, int sex) {
        // Ages 60 and above lower both cut points by 2, while the bounds stay at 30 and 80.
        double offset = age(age) >= 60 ? 2 : 0;
        if (isMan(sex)) {
            return new double[]{55 - offset, 65 - offset, 30, 80};
        } else {
            return new double[]{45 - offset, 60 - offset, 30, 80};
        }
    }

    public static String[] getWaterDetailDesc() {
        return new String[]{
                "身体水分偏低，可能与肌肉量少或饮水不足有关。",
                "身体水分处于标准范围。",
                "身体水分偏高，可能存在水肿。"};
    }

    public static String[] getWaterAdviceDesc() {
        return new String[]{
                "每天保证充足饮水，并通过力量训练增加肌肉量。",
                "保持每天充足饮水。",
                "减少盐分摄入，如有持续水肿请咨询医生。"};
    }
}

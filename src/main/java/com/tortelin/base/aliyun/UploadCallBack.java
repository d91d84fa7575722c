package com.tortelin.base.aliyun;

/**
 * 阿里云 OSS 上传回调。回调在上传线程上执行，更新界面时需切回主线程。
 * <p>
 * 成功时 finish 收到文件的访问地址；失败时 error 收到错误信息，默认再以空字符串调用 finish，
 * 所以只重写 finish 的调用方以空地址判断上传失败。
 */
public class UploadCallBack {

    /**
     * 上传进度。
     *
     * @param currentSize 已上传字节数
     * @param totalSize   文件总字节数
     */
    public void progress(long currentSize, long totalSize) {
    }

    /**
     * 上传结束。
     *
     * @param url 上传成功后文件的地址，失败时为空字符串
     */
    public void finish(String url) {
    }

    /**
     * 上传失败。
     *
     * @param errorMsg 错误信息
     */
    public void error(String errorMsg) {
        finish("");
    }
}

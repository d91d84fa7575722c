/*
 * Carries the full updated certificate list after an edit; the list reference passed in is stored
 * as is.
 */
package com.tortelin.trainer.event;

import java.util.List;

/**
 * 资质证书修改后刷新
 */
public class QualificationRefreshEvent {
    private List<String> quals; // 资质证书列表

    public QualificationRefreshEvent(List<String> quals) {
        this.quals = quals;
    }

    public List<String> getQuals() {
        return quals;
    }
}

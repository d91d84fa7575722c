/*
 * Carries the edited template plan so that screens showing it can refresh from this object.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.Program;

/**
 * 模板计划刷新
 */
public class TemplateRefreshEvent {
    private Program program; // 修改后的模板计划

    public TemplateRefreshEvent(Program program) {
        this.program = program;
    }

    public Program getProgram() {
        return program;
    }
}

/*
 * Wraps the list of deposits usable when selling a course; the getter returns null if the list was
 * never filled.
 */
package com.tortelin.trainer.domain.saleCourse;

import com.tortelin.trainer.domain.chart.Deposit;

import java.util.List;

/**
 * 售课时可使用的定金
 */
public class CanUseDeposit {
    private List<Deposit> deposits;

    public List<Deposit> getDeposits() {
        return deposits;
    }
}

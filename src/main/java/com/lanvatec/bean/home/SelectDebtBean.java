package com.lanvatec.bean.home;

public class SelectDebtBean {
    private String totalDebt;

    public String getTotalDebt() {
        return totalDebt;
    }

    public void setTotalDebt(String totalDebt) {
        this.totalDebt = totalDebt;
    }
}

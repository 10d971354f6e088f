package com.rentalio.ywyd.module.xueyuan.bean;

public class StudentStudyWorksTopBean {

    private int id;
    private String name;
    private boolean check;

    public StudentStudyWorksTopBean(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

/*
 * Holds one selectable entry with an id, a name and a check flag that setCheck flips in place; id
 * and name are set only by the constructor.
 */
package com.rentalio.ywyd.module.xueyuan.bean;

public class StudentDetailsLeftBean {

    private int id;
    private String name;
    private boolean check;

    public StudentDetailsLeftBean(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public int getId() {
        return id;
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

    /** One tab per kind: the id and name tell it, not whether it is picked. */
    @Override
    public boolean equals(Object o) {
        return o instanceof StudentDetailsLeftBean && id == ((StudentDetailsLeftBean) o).id
                && java.util.Objects.equals(name, ((StudentDetailsLeftBean) o).name);
    }

    /**
     * Hashes the same id and name that equals compares, so equal entries hash alike and a bean
     * already in a HashSet stays findable after setCheck.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, name);
    }
}

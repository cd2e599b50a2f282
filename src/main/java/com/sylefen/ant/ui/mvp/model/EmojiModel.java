/*
 * Groups emoji strings into five named lists, held privately behind plain getters and setters.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class EmojiModel {

    /**
     * Each list starts null until its setter runs, so readers must check before iterating.
     */
    private List<String> people;
    private List<String> bell;
    private List<String> flower;
    private List<String> number;
    private List<String> vehicle;

    /**
     * Getters return the stored list itself, so any change a caller makes to it shows up in this
     * model.
     */
    public List<String> getPeople() {
        return people;
    }

    public void setPeople(List<String> people) {
        this.people = people;
    }

    public List<String> getBell() {
        return bell;
    }

    public void setBell(List<String> bell) {
        this.bell = bell;
    }

    public List<String> getFlower() {
        return flower;
    }

    public void setFlower(List<String> flower) {
        this.flower = flower;
    }

    public List<String> getNumber() {
        return number;
    }

    public void setNumber(List<String> number) {
        this.number = number;
    }

    public List<String> getVehicle() {
        return vehicle;
    }

    public void setVehicle(List<String> vehicle) {
        this.vehicle = vehicle;
    }
}

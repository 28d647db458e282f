/*
 * Pairs a city name with the pinyi string. Both fields are public, and the no-argument constructor
 * leaves them null until they are set.
 */
package cn.zalmera.app.beans;

public class City {
    public String name;
    public String pinyi;

    public City(){

    }

    public City(String name,String pinyi){
        this.name = name;
        this.pinyi = pinyi;
    }

    public String getName() {
        return name;
    }

    public String getPinyi() {
        return pinyi;
    }
    public void setName(String name){
        this.name=name;

    }
    public void setPinyi(String pinyi){
        this.pinyi=pinyi;
    }

}

/*
 * Holds one public static brand array per device type, named like the type words of a saved
 * remote. The fields are not final, so any change to an array is seen by every reader.
 */
package com.hu.acremote.utils;

/**
 * Brands offered for each device type. "_" stands for a space and is shown as one.
 */
public class Common {
    public static String[] tv = {"Sony", "Samsung", "LG", "Panasonic", "Philips", "Toshiba", "Sharp",
            "Videocon", "Onida", "Micromax", "Hisense", "TCL", "Vu", "Mi_TV", "BPL"};
    public static String[] box = {"Tata_Sky", "Dish_TV", "Airtel_Digital_TV", "Sun_Direct", "Videocon_D2H",
            "Hathway", "DEN", "Sky", "Foxtel"};
    public static String[] av = {"Yamaha", "Denon", "Onkyo", "Pioneer", "Marantz", "Sony", "Harman_Kardon",
            "Bose", "Philips"};
    /**
     * Multi-word names join with an underscore, as in "Blue_Star", while "O-General" keeps a
     * hyphen.
     */
    public static String[] ac = {"Daikin", "Voltas", "LG", "Samsung", "Hitachi", "Carrier", "Blue_Star",
            "Whirlpool", "Panasonic", "O-General", "Lloyd", "Haier"};
    public static String[] dvd = {"Sony", "Philips", "Samsung", "LG", "Panasonic", "Toshiba", "Pioneer",
            "Onida"};
    public static String[] pro = {"Epson", "BenQ", "Optoma", "ViewSonic", "Acer", "Sony", "NEC", "InFocus",
            "Dell"};
    public static String[] camera = {"Canon", "Nikon", "Sony", "Fujifilm", "Olympus", "Panasonic",
            "Pentax", "GoPro"};
}

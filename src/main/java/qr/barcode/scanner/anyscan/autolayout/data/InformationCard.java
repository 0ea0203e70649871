/*
 * Enumerates eleven fixed kinds of information card as constants.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

public enum InformationCard {

    Water,
    Sunlight,
    Temperature,
    Soil,
    Repotting,
    Fertilizing,
    Toxicity,
    Tenacity,
    CrystalSystem,
    MohsHardness,
    Density;
}

/*
 * Enumerates seven fixed information card kinds; each ordinal follows declaration order.
 */
package qr.barcode.scanner.anyscan.autolayout.data.pro;

public enum InformationCard {
    Water, Sunlight, Temperature, Soil, Repotting, Fertilizer, Toxicity
}

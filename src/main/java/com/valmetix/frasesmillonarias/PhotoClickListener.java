package com.valmetix.frasesmillonarias;

/**
 * Told by a grid cell when it is tapped, with the cell's adapter position.
 */
public interface PhotoClickListener {

    void openDetail(int index);
}

/*
 * Declares the settings a constrained text component exposes: editability, maximum length, mask,
 * filter and allowance strings with character ranges, auto-correct mode and input history.
 */
package com.meldevel.swing;

public interface ContraintableTextComponent {
    public void setEditable(boolean b);
    public void setMaxLength(int length);
    public int getMaxLength();
    public void setMask(String mask);
    public String getMask();
    public void setFilter(String filter);
    /**
     * Each boundary is a pair of characters addressed by index, with the lower and upper ends read
     * separately.
     */
    public void addFilterBoundary(char begin,char end);
    public void removeFilterBoundary(int index);
    public int getFilterBoundaryCount();
    public char getLowerFilterBoundary(int index);
    public char getUpperFilterBoundary(int index);
    public String getFilter();
    public void setAllowance(String allowance);
    public void addAllowanceBoundary(char begin,char end);
    public void removeAllowanceBoundary(int index);
    public int getAllowanceBoundaryCount();
    public char getLowerAllowanceBoundary(int index);
    public char getUpperAllowanceBoundary(int index);
    public String getAllowance();
    public int getAutoCorrectMode();
    public void setAutoCorrectMode(int mode);
    public boolean isHistoryEnabled();
    public void setHistoryEnabled(boolean b);
}

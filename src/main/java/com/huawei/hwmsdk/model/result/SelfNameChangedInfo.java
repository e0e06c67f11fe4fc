/*
 * Pairs a changed name with a flag telling whether another party made the change; both setters
 * return this for chaining, and unset values read as null and false.
 */
package com.huawei.hwmsdk.model.result;

public class SelfNameChangedInfo
{
    private boolean isChangedByOther;
    
    private String name;
    
    public boolean getIsChangedByOther()
    {
        return this.isChangedByOther;
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public SelfNameChangedInfo setIsChangedByOther(boolean isChangedByOther)
    {
        this.isChangedByOther = isChangedByOther;
        return this;
    }
    
    public SelfNameChangedInfo setName(String name)
    {
        this.name = name;
        return this;
    }
    
}

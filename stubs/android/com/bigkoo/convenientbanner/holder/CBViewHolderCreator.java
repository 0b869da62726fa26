// Stands in for the banner library's holder factory.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {
    Holder<T> createHolder();
}

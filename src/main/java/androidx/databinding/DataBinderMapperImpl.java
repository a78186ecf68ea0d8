/*
 * Registers the app module's binding mapper so all binding lookups go through one merged mapper.
 */
package androidx.databinding;

/**
 * 数据绑定编译器生成：DataBindingUtil 使用的总映射，合并各模块的映射
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.ellazo.zd.DataBinderMapperImpl());
    }
}

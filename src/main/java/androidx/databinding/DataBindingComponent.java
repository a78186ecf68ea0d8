package androidx.databinding;

/**
 * 数据绑定编译器生成：汇集非静态 BindingAdapter 的组件接口（本应用没有，故为空）
 */
public interface DataBindingComponent {
}

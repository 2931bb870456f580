package app.network.callback;

/**
 * 接口调用方法信息
 */
public interface ApiMethodInfo {

    /**
     * 获取声明接口的类
     *
     * @return 接口类
     */
    Class getDeclaringClass();

    /**
     * 获取方法签名
     *
     * @return 方法签名
     */
    String getSignature();

    /**
     * 获取方法名称
     *
     * @return 方法名称
     */
    String getName();

    /**
     * 获取方法描述
     *
     * @return 方法描述
     */
    String getDescription();

    /**
     * 获取方法URL
     *
     * @return 方法URL
     */
    String getUrl();

    /**
     * 获取方法修饰符
     *
     * @return 方法修饰符
     */
    int getModifiers();

    /**
     * 转换为字符串
     *
     * @return 字符串表示
     */
    String toString();
}

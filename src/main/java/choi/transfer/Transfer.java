/*
 * Callback through which a finished query hands its raw result string to its receiver.
 */
package choi.transfer;

/**
 * 回传数据接口
 *
 */
public interface Transfer {
	void processFinish(String output);
}

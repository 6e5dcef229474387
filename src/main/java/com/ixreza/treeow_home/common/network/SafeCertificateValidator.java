/*
 * Wraps the platform X509TrustManager so that server certificate checks still use system
 * validation but failures are recorded before the handshake is rejected. Client checks and the
 * accepted issuers go straight to the wrapped manager. When a server check fails, it writes the
 * error and the leaf certificate to a daily log file, but only while
 * ParameterConst.currentHttpCertificateLogName is blank, then logs the error and rethrows the same
 * exception.
 */
package com.ixreza.treeow_home.common.network;

import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.log.LogSaveUtils;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

// 安全的证书验证器实现
public class SafeCertificateValidator implements X509TrustManager {
    private final X509TrustManager defaultTrustManager;

    public SafeCertificateValidator(X509TrustManager defaultTrustManager) {
        this.defaultTrustManager = defaultTrustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // An empty or null chain is rejected before delegation, which also keeps chain[0] below
        // from failing.
        if (chain == null || chain.length == 0) {
            throw new CertificateException("Certificate chain is empty");
        }

        // The first entry is the server's own certificate in TLS order, kept so it can be written
        // to the log.
        X509Certificate cert = chain[0];
        try {
            // 使用系统默认验证
            defaultTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            // Once the name is set, later failures skip the file and only reach the debug log
            // below.
            if (StringUtil.isBlank(ParameterConst.currentHttpCertificateLogName)) {
                ParameterConst.currentHttpCertificateLogName = LogSaveUtils.createDailyLogFileName("证书信息");
                ParameterConst.createLogFile("httpCertificateData", ParameterConst.currentHttpCertificateLogName, false);
                ParameterConst.addLogMsg("httpCertificateData", ParameterConst.currentHttpCertificateLogName, "证书异常：" + e.getLocalizedMessage() + "\n证书信息：" + cert.toString(), true);
            }
            LogUtils.log(LogUtils.Type.D, "Test->", "证书异常：" + e.getLocalizedMessage());
            // Rethrowing keeps the connection refused, so this validator accepts no chain that the
            // default manager rejects.
            throw e;
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return defaultTrustManager.getAcceptedIssuers();
    }
}

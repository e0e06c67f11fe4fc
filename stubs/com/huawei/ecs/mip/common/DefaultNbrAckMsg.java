// Stand-in for the ECS message protocol's answer base (the maker's IM protocol library, not served): an answer known
// by its command code; the base adds no fields of its own, so its codec steps write and read nothing.
package com.huawei.ecs.mip.common;

import com.huawei.ecs.mtk.json.JsonCodecException;
import com.huawei.ecs.mtk.json.JsonDecoder;
import com.huawei.ecs.mtk.json.JsonEncoder;
import com.huawei.ecs.mtk.nbr.CodecException;
import com.huawei.ecs.mtk.nbr.NbrDecoder;
import com.huawei.ecs.mtk.nbr.NbrEncoder;
import com.huawei.ecs.mtk.util.Dumper;
import com.huawei.ecs.mtk.xml.XmlCodecException;
import com.huawei.ecs.mtk.xml.XmlDecoder;
import com.huawei.ecs.mtk.xml.XmlEncoder;

public abstract class DefaultNbrAckMsg extends BaseObj {
    public abstract CmdCode getCmdCode();

    @Override
    public void decodeOne(XmlDecoder codec) throws XmlCodecException {
    }

    @Override
    public void encodeOne(XmlEncoder codec) {
    }

    @Override
    public void decodeOne(NbrDecoder codec) throws CodecException {
    }

    @Override
    public void encodeOne(NbrEncoder codec) {
    }

    @Override
    public void decodeOne(JsonDecoder codec) throws JsonCodecException {
    }

    @Override
    public void encodeOne(JsonEncoder codec) {
    }

    @Override
    public void dumpOne(Dumper dumper) {
    }
}

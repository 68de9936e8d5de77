package consumer.dto;

import s7.c_2;

public class ProspectSourceDto {
    @c_2("ConsumerStatus")
    public String consumerStatus;

    @c_2("ProductCode")
    public String productCode;

    @c_2("SourceCode")
    public String sourceCode;
}
